/*
 * Holds the locale, user, game id and category passed to the constructor, plus a channel number
 * that is fixed at construction from the country configuration.
 */
package com.evtario.sportpesa.gamesmodule.data.params;

import app.config3.CountryConfig;

public class PayloadParams {
    private String locale;
    private UserParams user;
    private final String gameID;
    private String category;
    private int channel;

    public PayloadParams(
            String locale,
            UserParams user,
            String gameID,
            String category) {

        this.locale = locale;
        this.user = user;
        this.gameID = gameID;
        this.category = category;
        // The channel is 24 when CountryConfig.isCasino() is true and 22 otherwise; it has no
        // getter or setter, so it cannot change after construction.
        this.channel = CountryConfig.isCasino() ? 24 : 22;
    }

    public String getCategory() {
        return category;
    }

    public String getGameID() {
        return gameID;
    }

    public String getLocale() {
        return locale;
    }

    public UserParams getUser() {
        return user;
    }
}
