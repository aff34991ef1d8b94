package com.evtario.sportpesa.commonmodule.data.preferences;

import android.content.Context;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * The private store of quick-login secrets: the fingerprint-encrypted password ("fp_pass" with
 * its "last_iv"), the pattern password ("ptn_pass", "ptn_pin_code") and the "later" choices of
 * the enrolment prompts.
 */
public class SecurePreferences extends PreferenceStore {

    public static final String FILE_NAME = "secure_prefs";

    public SecurePreferences(Context context) throws GeneralSecurityException, IOException {
        super(context, FILE_NAME);
    }

    public final boolean hasFingerprint() {
        return prefs.contains("fp_pass");
    }

    public final boolean hasPattern() {
        return prefs.contains("ptn_pass");
    }

    // Fingerprint login: the password encrypted under the fingerprint-unlocked key, its IV, the
    // account it belongs to and whether the user turned the login on.

    public final boolean isFingerprintEnabled() {
        return prefs.getBoolean("fp_enabled", false) && hasFingerprint();
    }

    public final void setFingerprintEnabled(boolean enabled) {
        synchronized (prefs) {
            prefs.edit().putBoolean("fp_enabled", enabled).apply();
        }
    }

    public final String getFingerprintUsername() {
        return prefs.getString("fp_usr", "");
    }

    public final void setFingerprintUsername(String username) {
        putString("fp_usr", username);
    }

    public final String getFingerprintKey() {
        return prefs.getString("fp_pass", "");
    }

    /** An empty key forgets the stored password. */
    public final void setFingerprintKey(String encryptedPassword) {
        removeOrPut("fp_pass", encryptedPassword);
    }

    public final String getFingerprintIv() {
        return prefs.getString("last_iv", "");
    }

    public final void setFingerprintIv(String iv) {
        removeOrPut("last_iv", iv);
    }

    // Pattern login: the password encrypted under a key made from the pattern, the pattern's
    // check value, the account and whether the user turned the login on.

    public final boolean isPatternEnabled() {
        return prefs.getBoolean("ptn_enabled", false) && hasPattern();
    }

    public final void setPatternEnabled(boolean enabled) {
        synchronized (prefs) {
            prefs.edit().putBoolean("ptn_enabled", enabled).apply();
        }
    }

    public final String getPatternUsername() {
        return prefs.getString("ptn_usr", "");
    }

    public final void setPatternUsername(String username) {
        putString("ptn_usr", username);
    }

    public final String getPatternKey() {
        return prefs.getString("ptn_pass", "");
    }

    /** An empty key forgets the stored password. */
    public final void setPatternKey(String encryptedPassword) {
        removeOrPut("ptn_pass", encryptedPassword);
    }

    public final String getPatternIv() {
        return prefs.getString("ptn_pin_code", "");
    }

    public final void setPatternIv(String checkValue) {
        removeOrPut("ptn_pin_code", checkValue);
    }

    private void removeOrPut(String key, String value) {
        synchronized (prefs) {
            if (value == null || value.isEmpty()) {
                prefs.edit().remove(key).apply();
            } else {
                prefs.edit().putString(key, value).apply();
            }
        }
    }
}
