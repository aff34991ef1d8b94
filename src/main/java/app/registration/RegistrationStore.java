package app.registration;

import android.content.SharedPreferences;

/**
 * The registration that is waiting for its code on this device: the account whose code was sent
 * ("rega_session" in the app preferences, the value the start-playing screen clears). Empty when
 * none is waiting.
 */
public final class RegistrationStore {
    public static final String KEY = "rega_session";

    public final SharedPreferences prefs;

    public RegistrationStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public String getPendingCode() {
        return prefs.getString(KEY, "");
    }

    public void setPendingCode(String account) {
        synchronized (prefs) {
            prefs.edit().putString(KEY, account == null ? "" : account).apply();
        }
    }

    /** A registration on this device is waiting for its code. */
    public boolean hasPendingCode() {
        return !getPendingCode().isEmpty();
    }
}
