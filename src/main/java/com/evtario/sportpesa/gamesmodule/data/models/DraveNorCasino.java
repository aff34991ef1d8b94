/*
 * Holds one casino history entry mapped from JSON keys such as "game_name", "void" and "return".
 * Its getters pass each field through the ValueUtils fallbacks orEmpty or doubleOrZero instead of
 * returning it raw.
 */
package com.evtario.sportpesa.gamesmodule.data.models;

import json.JsonName;
import app.ui3.ValueUtils;

public class DraveNorCasino {
    private String id;

    @JsonName("game_name")
    private String gameName;
    private Double stake;
    private String time;

    /**
     * "void" and "return" are Java keywords, so these JSON keys are mapped onto fields with other
     * names.
     */
    @JsonName("void")
    private Double voidValue;

    @JsonName("return")
    private Double returnValue;

    public DraveNorCasino() {
    }

    public String getGameName() {
        return ValueUtils.orEmpty(gameName);
    }

    public String getId() {
        return ValueUtils.orEmpty(id);
    }

    /**
     * Returns a primitive double, so a missing value must be turned into a number here rather than
     * surfacing as a null Double.
     */
    public double getReturnValue() {
        return ValueUtils.doubleOrZero(returnValue);
    }

    public double getStake() {
        return ValueUtils.doubleOrZero(stake);
    }

    public String getTime() {
        return ValueUtils.orEmpty(time);
    }

    public double getVoidValue() {
        return ValueUtils.doubleOrZero(voidValue);
    }
}
