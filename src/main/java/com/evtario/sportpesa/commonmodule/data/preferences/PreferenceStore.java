package com.evtario.sportpesa.commonmodule.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtario.sportpesa.commonmodule.data.models.app_config.AppConfigResponse;
import com.evtario.sportpesa.commonmodule.data.models.auth.LoginResponse;
import com.google.gson.Gson;

/**
 * A key-value store over one SharedPreferences file. It keeps the signed-in session (token, user,
 * username, currency, language, status) and the app config as JSON; writes are made under the
 * prefs lock and applied asynchronously.
 */
public abstract class PreferenceStore {

    public static final String KEY_TOKEN = "token";
    public static final String KEY_USER = "user";
    public static final String KEY_USERNAME = "username";
    public static final String KEY_CURRENCY = "currency";
    public static final String KEY_LANGUAGE = "language";
    public static final String KEY_STATUS = "status";
    public static final String KEY_APP_CONFIG = "country_config";

    public final SharedPreferences prefs;
    public final Gson jsonParser = new Gson();

    public PreferenceStore(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public final void putString(String key, String value) {
        synchronized (prefs) {
            prefs.edit().putString(key, value).apply();
        }
    }

    public final void saveToken(String token) {
        putString(KEY_TOKEN, token);
    }

    public final void saveUser(LoginResponse user) {
        putString(KEY_USER, user == null ? null : jsonParser.toJson(user));
    }

    public final void saveUsername(String username) {
        putString(KEY_USERNAME, username);
    }

    public final void saveCurrency(String currency) {
        putString(KEY_CURRENCY, currency);
    }

    public final void saveLanguage(String language) {
        putString(KEY_LANGUAGE, language);
    }

    public final void saveStatus(String status) {
        putString(KEY_STATUS, status);
    }

    /**
     * Whether the currency comes from the user's account: when no app config is stored or it names
     * no currency.
     */
    public final boolean useAccountCurrency() {
        AppConfigResponse config = getAppConfig();
        return config == null || config.getCurrency() == null || config.getCurrency().isEmpty();
    }

    /** The stored app config, or null before the first one is saved. */
    public final AppConfigResponse getAppConfig() {
        String json = prefs.getString(KEY_APP_CONFIG, null);
        return json == null ? null : jsonParser.fromJson(json, AppConfigResponse.class);
    }

    public final void saveAppConfig(AppConfigResponse config) {
        putString(KEY_APP_CONFIG, jsonParser.toJson(config));
    }
}
