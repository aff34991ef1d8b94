/*
 * Holds user details for a game request. The constructor fixes device to "mobile" and
 * profileCompleted to true, whatever the caller passes. Every getter except getId routes its value
 * through ValueUtils.orEmpty, and profileCompleted has no getter at all.
 */
package com.evtario.sportpesa.gamesmodule.data.params;

import app.ui3.ValueUtils;

public class UserParams {
    private String id;
    private String currency;
    private String country;
    private String device;
    private String initialGame;

    private boolean profileCompleted;
    private String token;

    public UserParams(
            String id,
            String currency,
            String country,
            String initialGame,
            String token) {

        this.id = id;
        this.currency = currency;
        this.country = country;
        // Not a constructor argument: every instance reports the same device.
        this.device = "mobile";
        this.profileCompleted = true;
        this.initialGame = initialGame;
        this.token = token;
    }

    public String getCountry() {
        return ValueUtils.orEmpty(country);
    }

    public String getCurrency() {
        return ValueUtils.orEmpty(currency);
    }

    public String getDevice() {
        return ValueUtils.orEmpty(device);
    }

    /**
     * Unlike the other getters, this returns id without the orEmpty fallback, so a null id comes
     * back as null.
     */
    public String getId() {
        return id;
    }

    public String getInitialGame() {
        return ValueUtils.orEmpty(initialGame);
    }

    public String getToken() {
        return ValueUtils.orEmpty(token);
    }
}
