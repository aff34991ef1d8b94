/*
 * Holds the login answer for the signed-in user as public fields, each with a getter that returns
 * the field unchanged. Parceler's annotation lets it be wrapped into a Parcelable, together with
 * the nested Country and UserSettings, which are both annotated the same way.
 */
package com.evtario.sportpesa.commonmodule.data.models.auth;

import org.parceler.Parcel;

/** The signed-in user as the login answer gives it: ids, name, token, currency, language, status. */
@Parcel
public class LoginResponse {

    public String userId;
    public String accountId;
    public String username;
    /**
     * Nothing here checks the token; a missing one stays null.
     */
    public String token;
    public String currency;
    public String language;
    public String status;
    public Country country;
    public UserSettings settings;

    public String getUserId() {
        return userId;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getUsername() {
        return username;
    }

    public String getToken() {
        return token;
    }

    public String getCurrency() {
        return currency;
    }

    public String getLanguage() {
        return language;
    }

    public String getStatus() {
        return status;
    }

    public Country getCountry() {
        return country;
    }

    public UserSettings getSettings() {
        return settings;
    }
}
