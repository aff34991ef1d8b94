/*
 * Drives one fingerprint scan with a cipher bound to FingerprintCrypto's key. startListening
 * prepares the cipher to encrypt or decrypt and starts authenticate, and the callback forwards
 * only the current scan's events. onRecognised then uses the unlocked cipher to store or read back
 * the password. Login reads the key, IV and username that setup wrote, so a login scan can only
 * decrypt after a successful setup.
 */
package app.biometric;

import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.util.Base64;

import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.evtario.sportpesa.commonmodule.data.preferences.SecurePreferences;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

import app.auth.support.StringRes;
import app.crypto.FingerprintCrypto;
import app.App;
import mvp.BasePresenter;

/**
 * Runs one fingerprint scan. Type 1 sets fingerprint login up: the recognised finger unlocks the
 * key that encrypts the password (token) for later. Type 2 logs in: the finger unlocks the key
 * that decrypts the stored password of the stored account.
 */
public class FingerprintPresenter extends BasePresenter<FingerprintView> {
    /**
     * Any type other than TYPE_SETUP takes the decrypting path, so TYPE_LOGIN is only one of the
     * values that mean login.
     */
    public static final int TYPE_SETUP = 1;
    public static final int TYPE_LOGIN = 2;

    public SecurePreferences settings;
    /** The password to store during setup. */
    public String token;
    public CancellationSignal cancellationSignal;
    /** The callback of the running scan; cleared when the dialog goes away. */
    public FingerprintManager.AuthenticationCallback listener;

    public FingerprintPresenter() {
        settings = (SecurePreferences) App.component.securePreferencesProvider.get();
    }

    public final void startListening(FingerprintManager.CryptoObject cryptoObject, FingerprintManager manager, final int type) {
        // Without a crypto object or a manager there is nothing to scan with, so the dialog closes
        // with the retry message.
        if (cryptoObject == null || manager == null) {
            viewState.showErrorAndDismiss(StringRes.try_again);
            return;
        }
        try {
            Cipher cipher = cryptoObject.getCipher();
            if (type == TYPE_SETUP) {
                // No IV is given when encrypting; the cipher makes one, and onRecognised saves it
                // for login.
                cipher.init(Cipher.ENCRYPT_MODE, FingerprintCrypto.secretKey());
            } else {
                // The IV saved at setup, decoded with the same NO_WRAP flag it was encoded with;
                // it must match the IV used to encrypt for the password to come back.
                byte[] iv = Base64.decode(settings.getFingerprintIv(), Base64.NO_WRAP);
                cipher.init(Cipher.DECRYPT_MODE, FingerprintCrypto.secretKey(), new IvParameterSpec(iv));
            }
        } catch (Exception e) {
            // A key invalidated by a newly enrolled finger: the stored password is lost.
            settings.setFingerprintEnabled(false);
            settings.setFingerprintKey("");
            settings.setFingerprintIv("");
            viewState.showErrorAndDismiss(StringRes.try_again);
            return;
        }
        cancellationSignal = new CancellationSignal();
        listener = new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                // A callback from a scan that a later startListening call replaced fails this test
                // and does nothing.
                if (listener == this) {
                    onRecognised(result.getCryptoObject().getCipher(), type);
                }
            }

            @Override
            public void onAuthenticationFailed() {
                if (listener == this) {
                    viewState.onFingerprintFailed(StringRes.try_again);
                }
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                if (listener != this) {
                    return;
                }
                // Lockout gets its own message. Cancellation, as when the signal is cancelled,
                // stays silent. Any other error shows the retry message and closes the dialog.
                if (errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
                    viewState.onTooManyAttempts();
                } else if (errorCode != FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                    viewState.showErrorAndDismiss(StringRes.try_again);
                }
            }
        };
        manager.authenticate(cryptoObject, cancellationSignal, 0, listener, null);
    }

    /** The finger unlocked the cipher: store the password (setup) or read it back (login). */
    public final void onRecognised(Cipher cipher, int type) {
        try {
            if (type == TYPE_SETUP) {
                // token must be set before a setup scan succeeds; a null token throws here and
                // ends in the catch below.
                byte[] encrypted = cipher.doFinal(token.getBytes(StandardCharsets.UTF_8));
                settings.setFingerprintKey(Base64.encodeToString(encrypted, Base64.NO_WRAP));
                settings.setFingerprintIv(Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP));
                // The username is stored with the key so that a login scan signs in the account
                // that set it up, not whichever account is logged in at the time.
                settings.setFingerprintUsername(((AppPreferences) App.component.preferencesProvider.get()).getUsername());
                settings.setFingerprintEnabled(true);
                viewState.onFingerprintEnabled();
            } else {
                byte[] decrypted = cipher.doFinal(Base64.decode(settings.getFingerprintKey(), Base64.NO_WRAP));
                viewState.loginWithCredentials(settings.getFingerprintUsername(), new String(decrypted, StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            // Unlike the catch in startListening, a failure here leaves the stored key, IV and
            // enabled flag as they are.
            viewState.showErrorAndDismiss(StringRes.try_again);
        }
    }
}
