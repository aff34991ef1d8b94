package com.evtario.sportpesa.commonmodule.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtario.sportpesa.commonmodule.data.models.app_config.AppConfigResponse;
import com.evtario.sportpesa.commonmodule.data.models.app_config.MainMenuItem;
import com.evtario.sportpesa.commonmodule.data.models.auth.Country;
import com.evtario.sportpesa.commonmodule.data.models.auth.LoginResponse;
import com.evtario.sportpesa.commonmodule.data.models.auth.UserSettings;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * The app's settings and signed-in session in the "app_prefs" file: the token and the user of the
 * session, the app config, the chosen language and theme, remembered credentials, casino choices
 * and small cached values. Presenters hold it under its interfaces and cast it back.
 */
public class AppPreferences extends PreferenceStore
        implements Preferences, CommonPreferences, PreferenceSource, PreferencesImpl, AppPreferencesImpl {

    public static final String FILE_NAME = "app_prefs";

    /** The same file as {@link #prefs}, under the name most callers use. */
    public final SharedPreferences sharedPreferences;
    /** Writes values as the stored JSON is written, to compare with what is stored. */
    public final q8.n_2 serializer = new q8.n_2(jsonParser);

    public AppPreferences(Context context) {
        super(context, FILE_NAME);
        sharedPreferences = prefs;
    }

    // Session

    @Override
    public final String getToken() {
        return prefs.getString(KEY_TOKEN, "");
    }

    public final String getAccessToken() {
        return getToken();
    }

    public final String getAuthToken() {
        return getToken();
    }

    public final String getSessionToken() {
        return getToken();
    }

    @Override
    public final void setToken(String token) {
        saveToken(token);
    }

    /** Signing out clears the token, the user and the authenticated flag. */
    @Override
    public final void setAuthenticated(boolean authenticated) {
        synchronized (prefs) {
            SharedPreferences.Editor editor = prefs.edit().putBoolean("authenticated", authenticated);
            if (!authenticated) {
                editor.remove(KEY_TOKEN).remove(KEY_USER);
            }
            editor.apply();
        }
    }

    /** Signed in while a token is stored and the session was not signed out. */
    public final boolean isLoggedIn() {
        String token = prefs.getString(KEY_TOKEN, null);
        return token != null && !token.isEmpty() && prefs.getBoolean("authenticated", true);
    }

    @Override
    public final LoginResponse getUser() {
        String json = prefs.getString(KEY_USER, null);
        return json == null ? null : jsonParser.fromJson(json, LoginResponse.class);
    }

    public final LoginResponse getLoginResponse() {
        return getUser();
    }

    @Override
    public final String getUserId() {
        LoginResponse user = getUser();
        return user == null ? "" : user.getUserId();
    }

    /** The account id of the user, or the user id when the login gave none. */
    public final String getAccountId() {
        LoginResponse user = getUser();
        if (user == null) {
            return "";
        }
        return user.getAccountId() != null ? user.getAccountId() : user.getUserId();
    }

    @Override
    public final String getUsername() {
        return prefs.getString(KEY_USERNAME, "");
    }

    public final String getUserName() {
        return getUsername();
    }

    public final void setUsername(String username) {
        saveUsername(username);
    }

    public final Country getCountry() {
        LoginResponse user = getUser();
        return user == null ? null : user.getCountry();
    }

    public final UserSettings getSettings() {
        LoginResponse user = getUser();
        return user == null || user.getSettings() == null ? new UserSettings() : user.getSettings();
    }

    public final String getCurrency() {
        return prefs.getString(KEY_CURRENCY, "");
    }

    // Remembered credentials and login modes

    /** Slot 0 is the remember-me flag, slot 1 the remembered username, slot 2 the password. */
    public final String[] getSavedCredentials() {
        return new String[] {
                String.valueOf(prefs.getBoolean("remember_me", false)),
                prefs.getString("saved_username", ""),
                prefs.getString("saved_password", "")
        };
    }

    /** The remembered username and password (empty when none). */
    public final String[] getCredentials() {
        return new String[] {prefs.getString("saved_username", ""), prefs.getString("saved_password", "")};
    }

    /** The users whose login this device remembers, by username (the remembered password as value). */
    public final java.util.LinkedHashMap<String, String> getSavedUsers() {
        java.util.LinkedHashMap<String, String> users = new java.util.LinkedHashMap<>();
        String username = prefs.getString("saved_username", "");
        if (prefs.getBoolean("remember_me", false) && !username.isEmpty()) {
            users.put(username, prefs.getString("saved_password", ""));
        }
        return users;
    }

    /** The language of the app's web pages (the current language). */
    public final String getLocale() {
        return getCurrentLanguage();
    }

    public final void setStoredUsername(String username) {
        putString("saved_username", username);
    }

    public final void setStoredPassword(String password) {
        putString("saved_password", password);
    }

    public final void setPassword(String password) {
        setStoredPassword(password);
    }

    /** Turning remember-me off forgets the remembered password. */
    public final void setRememberMe(boolean remember) {
        synchronized (prefs) {
            SharedPreferences.Editor editor = prefs.edit().putBoolean("remember_me", remember);
            if (!remember) {
                editor.remove("saved_password");
            }
            editor.apply();
        }
    }

    // Config, language and theme

    /** Stores when the saved app config must be fetched again ("app_time", epoch milliseconds). */
    public final void setAppConfigExpiration(long time) {
        synchronized (prefs) {
            prefs.edit().putLong("app_time", time).apply();
        }
    }

    /** The main menu of the stored app config. */
    public final List<MainMenuItem> getCachedMenuItems() {
        AppConfigResponse config = getAppConfig();
        return config == null ? null : config.getMainMenuItems();
    }

    public final String getLanguage() {
        return prefs.getString(KEY_LANGUAGE, "");
    }

    public final void setLanguage(String language) {
        saveLanguage(language);
    }

    /** The chosen language, else the first one the app config offers, else English. */
    public final String getCurrentLanguage() {
        String language = getLanguage();
        if (!language.isEmpty()) {
            return language;
        }
        AppConfigResponse config = getAppConfig();
        if (config != null && config.getLanguages() != null && !config.getLanguages().isEmpty()) {
            return config.getLanguages().get(0).getLocale();
        }
        return "en";
    }

    /** The value of a web page's "_locale=" parameter that ends its path: the current language. */
    public final String getUrlSuffix() {
        return getCurrentLanguage();
    }

    /** The theme key: "t_dark" (default), "t_light" or "t_bordeaux". */
    public final String getTheme() {
        return prefs.getString("ltheme", "t_dark");
    }

    public final String getThemeName() {
        return getTheme();
    }

    public final boolean isRafikiPromoAllowed() {
        return prefs.getBoolean("rafiki_promo_allowed", true);
    }

    // Casino

    public final void setCasinoCategory(String category) {
        putString("casino_category", category);
    }

    public final void saveCasinoCategory(String category) {
        setCasinoCategory(category);
    }

    /** The lobby stops offering the separate casino app. */
    public final void disableDownloadCasinoAppDialog() {
        synchronized (prefs) {
            prefs.edit().putBoolean("show_download_casino_app_dialog", false).apply();
        }
    }

    public final AppConfigResponse getConfig() {
        return getAppConfig();
    }

    public final String getCasinoCategory() {
        return prefs.getString("casino_category", null);
    }

    /** The game to open in the casino lobby, or null for the lobby itself. */
    public final String getCasinoGameId() {
        return prefs.getString("casino_game_id", null);
    }

    public final void setCasinoGameId(String gameId) {
        putString("casino_game_id", gameId);
    }

    /** The product key sent to the push service, such as "iom_cas". */
    public final String getProduct() {
        return app.config3.CountryConfig.productKey();
    }

    /** The region sent to the push service: the user's country code, else the operator code. */
    public final String getRegion() {
        Country country = getCountry();
        return country != null && country.getCountryISO() != null
                ? country.getCountryISO() : app.config3.CountryConfig.operatorCode();
    }

    // Small cached values

    public final LinkedHashMap getAvatars() {
        String json = prefs.getString("avatars", null);
        return json == null ? null
                : (LinkedHashMap) jsonParser.fromJson(json, new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
    }

    public final void saveAvatars(LinkedHashMap avatars) {
        putString("avatars", jsonParser.toJson(avatars));
    }

    /** The cache signature of downloaded images; a new one makes the images load again. */
    public final long getImageOptions() {
        return prefs.getLong("img_signature", 0L);
    }

    public final void saveValue(long signature) {
        synchronized (prefs) {
            prefs.edit().putLong("img_signature", signature).apply();
        }
    }

    /** Stores the last used deposit method type. */
    @Override
    public final void saveValue(String type) {
        putString("last_deposit_type", type);
    }
}
