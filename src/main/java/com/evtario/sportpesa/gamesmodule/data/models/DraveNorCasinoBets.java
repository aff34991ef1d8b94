/*
 * Holds one page of casino bet history: the bet list plus the "more" flag. Both getters return the
 * stored fields as they are, so either may be null when the JSON lacks the key.
 */
package com.evtario.sportpesa.gamesmodule.data.models;

import json.JsonName;

import java.util.List;

public class DraveNorCasinoBets {
    private List<DraveNorCasino> bets;

    @JsonName("more")
    private Boolean loadMore;

    public DraveNorCasinoBets() {
    }

    public List<DraveNorCasino> getBets() {
        return bets;
    }

    public Boolean getLoadMore() {
        return loadMore;
    }

    public void setBets(List<DraveNorCasino> bets) {
        this.bets = bets;
    }
}
