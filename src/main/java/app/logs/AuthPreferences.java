/*
 * Saves or clears one brand's login data in a single private SharedPreferences file. Each key gets
 * "$$" and the brand id appended, so several brands can share the file without clashing.
 * updateAuth collects all removals or writes on one editor and saves them with a single apply.
 * Every string value is encrypted first, including each entry of the pinning set.
 */
package app.logs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;

import auth.AuthResult;

import common.ExecutorFactory;

import crypto.Encryptor;

import crypto.EncryptionVersion;

public final class AuthPreferences {

    public static final ExecutorFactory constants = new ExecutorFactory(null, 25);
    public static AuthPreferences instance;
    /**
     * updateAuth checks this for null and skips every read and write when it is null, so a null
     * value makes updates silent no-ops.
     */
    public SharedPreferences prefs;
    
    public AuthPreferences(Context brandContext) {
        // Mode 0 is Context.MODE_PRIVATE. Every brand uses this one file name, which is why
        // buildKey adds the brand id to each key.
        this.prefs = brandContext.getSharedPreferences("lp_auth_shared_pref", 0x0);
    }

    /**
     * Example: buildKey("lp_token", "42") returns "lp_token$$42". A null brand id is concatenated
     * as the text "null".
     */
    public final String buildKey(String keyPrefix, String brandId) {
        return keyPrefix + "$$" + brandId;
    }

    /**
     * A null authResult clears the brand's stored auth. A non-null one overwrites the stored
     * values. Nothing is persisted until the apply at the end, so either all of these edits land
     * or none do.
     */
    public final void updateAuth(String brandId, AuthResult authResult) {
        SharedPreferences prefs = this.prefs;
        SharedPreferences.Editor editor;
        if (prefs != null) {
            editor = prefs.edit();
        } else {
            editor = null;
        }
        // Clearing covers all nine keys, including the two auth-type codes and the pinning set
        // that are only written when authParams is present.
        if (authResult == null) {
            if (editor != null) {
                editor.remove(this.buildKey("current_auth_type", brandId));
                // Each remove is queued on the same editor and returns it for chaining. Nothing
                // leaves memory until apply.
                SharedPreferences.Editor editor2 = editor.remove(this.buildKey("consumer_id", brandId));
                if (editor2 != null) {
                    SharedPreferences.Editor editor3 = editor2.remove(this.buildKey("original_consumer_id", brandId));
                    if (editor3 != null) {
                        SharedPreferences.Editor editor4 = editor3.remove(this.buildKey("lp_token", brandId));
                        if (editor4 != null) {
                            SharedPreferences.Editor editor5 = editor4.remove(this.buildKey("auth_type", brandId));
                            if (editor5 != null) {
                                SharedPreferences.Editor editor6 = editor5.remove(this.buildKey("auth_key", brandId));
                                if (editor6 != null) {
                                    SharedPreferences.Editor editor7 = editor6.remove(this.buildKey("host_app_jwt", brandId));
                                    if (editor7 != null) {
                                        SharedPreferences.Editor editor8 = editor7.remove(this.buildKey("host_app_redirect_uri", brandId));
                                        if (editor8 != null) {
                                            editor8.remove(this.buildKey("pinning_keys", brandId));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            if (editor != null) {
                // These three values are written whenever a result is given, each encrypted with
                // VERSION_1 before storage.
                SharedPreferences.Editor editor2 = editor.putString(this.buildKey("consumer_id", brandId), Encryptor.encrypt(EncryptionVersion.VERSION_1, authResult.consumerId));
                if (editor2 != null) {
                    SharedPreferences.Editor editor3 = editor2.putString(this.buildKey("original_consumer_id", brandId), Encryptor.encrypt(EncryptionVersion.VERSION_1, authResult.originalConsumerId));
                    if (editor3 != null) {
                        editor3.putString(this.buildKey("lp_token", brandId), Encryptor.encrypt(EncryptionVersion.VERSION_1, authResult.token));
                    }
                }
            }
            // Without authParams, only the consumer ids and token are written. Any auth-type, key,
            // JWT, redirect or pinning entries already stored for the brand are left untouched.
            if (null != authResult.authParams) {
                if (editor != null) {
                    // The same state code is stored under both "auth_type" and
                    // "current_auth_type".
                    SharedPreferences.Editor editor2 = editor.putInt(this.buildKey("auth_type", brandId), ((auth.AuthState) authResult.authParams.b).code);
                    if (editor2 != null) {
                        SharedPreferences.Editor editor3 = editor2.putInt(this.buildKey("current_auth_type", brandId), ((auth.AuthState) authResult.authParams.b).code);
                        if (editor3 != null) {
                            SharedPreferences.Editor editor4 = editor3.putString(this.buildKey("auth_key", brandId), Encryptor.encrypt(EncryptionVersion.VERSION_1, authResult.authParams.k));
                            if (editor4 != null) {
                                SharedPreferences.Editor editor5 = editor4.putString(this.buildKey("host_app_jwt", brandId), Encryptor.encrypt(EncryptionVersion.VERSION_1, authResult.authParams.j));
                                if (editor5 != null) {
                                    editor5.putString(this.buildKey("host_app_redirect_uri", brandId), Encryptor.encrypt(EncryptionVersion.VERSION_1, authResult.authParams.m));
                                }
                            }
                        }
                    }
                }
                // Each pinning entry is encrypted on its own. Because the result is a HashSet,
                // equal encrypted strings collapse into one entry.
                HashSet<String> pinCodes = new HashSet<>();
                for (String cert : authResult.authParams.o) {
                    String encryptedPinCode = Encryptor.encrypt(EncryptionVersion.VERSION_1, cert);
                    pinCodes.add(encryptedPinCode);
                }
                if (editor != null) {
                    editor.putStringSet(this.buildKey("pinning_keys", brandId), pinCodes);
                }
            }
        }
        // apply updates the in-memory preferences at once and writes to disk in the background. It
        // runs for both the clear path and the write path.
        if (editor != null) {
            editor.apply();
        }
    }
}
