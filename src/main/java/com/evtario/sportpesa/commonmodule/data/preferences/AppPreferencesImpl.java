package com.evtario.sportpesa.commonmodule.data.preferences;

import com.evtario.sportpesa.commonmodule.data.models.app_config.AppConfigResponse;

/** The stored settings as the funds presenters read them: token, user id, config, last value. */
public interface AppPreferencesImpl extends Preferences {

    String getToken();

    String getUserId();

    AppConfigResponse getAppConfig();

    void saveValue(String value);
}
