/*
 * Carries a token string, exposed read-only through its only getter.
 */
package com.evtario.sportpesa.casino.data.models;

public class CasinoTokenResponse {

    private String token;
    private Long internal_id;

    public String getToken() {
        return token;
    }
}
