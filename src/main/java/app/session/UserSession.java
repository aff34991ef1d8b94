package app.session;

import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;

/** The signed-in session as the casino screens need it: signed in or not, customer id, token. */
public final class UserSession {

    public final AppPreferences preferences;

    public UserSession(AppPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean isLoggedIn() {
        return preferences.isLoggedIn();
    }

    /** The account id the casino services know the customer by. */
    public String getCustomerId() {
        return preferences.getAccountId();
    }

    public String getAccessToken() {
        return preferences.getAccessToken();
    }
}
