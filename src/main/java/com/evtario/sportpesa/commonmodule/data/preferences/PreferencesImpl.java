package com.evtario.sportpesa.commonmodule.data.preferences;

import com.evtario.sportpesa.commonmodule.data.models.auth.LoginResponse;

/** The session part of the stored settings: token, user and the signed-in flag. */
public interface PreferencesImpl extends Preferences {

    String getToken();

    LoginResponse getUser();

    String getUsername();

    void setToken(String token);

    void setAuthenticated(boolean authenticated);
}
