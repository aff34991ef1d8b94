/*
 * Pattern login keeps one secret in secure preferences: Base64 of salt, IV and the AES-encrypted
 * text of the pattern field, plus a hash of the drawing stored under the pattern IV key.
 * onPatternDrawn routes each drawing by dialog type. Setup takes two identical drawings before
 * encrypting, and login checks the hash before decrypting. A wrong-drawing count lives in this
 * instance only, and each outcome goes to the view state.
 */
package patternlock;

import android.util.Base64;

import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.evtario.sportpesa.commonmodule.data.preferences.SecurePreferences;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import app.auth.support.StringRes;
import app.App;
import mvp.BasePresenter;

/**
 * Pattern login. Setting it up, the pattern is drawn twice and then protects the password (held in
 * {@link #pattern} until then): the password is stored encrypted under a key made from the
 * pattern, with a check value of the pattern. Logging in, a drawn pattern that passes the check
 * decrypts the password of the stored account.
 */
public class PatternPresenter extends BasePresenter<TextWatcherListener> {
    /** Fewest dots a pattern may have. */
    public static final int MIN_DOTS = 4;
    /** Wrong patterns allowed before falling back to the password. */
    public static final int MAX_ATTEMPTS = 5;
    /**
     * Any other dialog type goes to setup.
     */
    public static final int TYPE_LOGIN = 2;

    public SecurePreferences preferences;
    public AppPreferences appPreferences;
    /** The password the pattern will protect. */
    public String pattern;
    /** The first drawing while setting up, waiting for its repetition. */
    public String firstDrawing;
    /**
     * Wrong logins in a row; set back to 0 by a successful login or by reaching MAX_ATTEMPTS.
     */
    public int attempts;

    public PatternPresenter() {
        // Both preference stores come from the app component's providers once, at construction.
        preferences = (SecurePreferences) App.component.securePreferencesProvider.get();
        appPreferences = (AppPreferences) App.component.preferencesProvider.get();
    }

    /** A completed drawing, as the dot indices joined, in the dialog of this type. */
    public final void onPatternDrawn(String drawn, int dialogType) {
        if (dialogType == TYPE_LOGIN) {
            checkLoginPattern(drawn);
        } else {
            setUpPattern(drawn);
        }
    }

    public final void checkLoginPattern(String drawn) {
        if (!preferences.hasPattern()) {
            viewState.showErrorAndDismiss(StringRes.try_again);
            return;
        }
        try {
            // Layout written by setUpPattern: bytes 0 to 15 are the salt, 16 to 31 the IV, the
            // rest the ciphertext.
            byte[] stored = Base64.decode(preferences.getPatternKey(), Base64.NO_WRAP);
            byte[] salt = Arrays.copyOfRange(stored, 0, 16);
            // A wrong drawing is caught by the hash before any decryption; with MAX_ATTEMPTS 5,
            // wrong drawings one to four show a failure and the fifth shows the retry dialog and
            // restarts the count.
            if (!checkValue(salt, drawn).equals(preferences.getPatternIv())) {
                attempts++;
                if (attempts >= MAX_ATTEMPTS) {
                    attempts = 0;
                    viewState.showRetryDialog();
                } else {
                    viewState.showFailure(StringRes.try_again);
                }
                return;
            }
            byte[] iv = Arrays.copyOfRange(stored, 16, 32);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The key is derived again from the drawing and the stored salt, so only the drawing
            // used at setup yields it.
            cipher.init(Cipher.DECRYPT_MODE, key(salt, drawn), new IvParameterSpec(iv));
            String password = new String(cipher.doFinal(Arrays.copyOfRange(stored, 32, stored.length)), StandardCharsets.UTF_8);
            attempts = 0;
            viewState.savePattern(preferences.getPatternUsername(), password);
        } catch (Exception e) {
            viewState.showErrorAndDismiss(StringRes.try_again);
        }
    }

    public final void setUpPattern(String drawn) {
        // Checked before either drawing is kept, so a short drawing never becomes the first one.
        if (drawn.length() < MIN_DOTS) {
            viewState.showFailure(StringRes.draw_your_pattern_configure);
            return;
        }
        // The first valid drawing is only remembered; the second must repeat it.
        if (firstDrawing == null) {
            firstDrawing = drawn;
            viewState.onPatternReset();
            viewState.showToast(StringRes.confirm_your_pattern);
            return;
        }
        if (!firstDrawing.equals(drawn)) {
            // A mismatch drops the first drawing, so setup starts again from the beginning.
            firstDrawing = null;
            viewState.showFailure(StringRes.try_again);
            return;
        }
        firstDrawing = null;
        try {
            // A new salt and IV on every setup make the stored bytes differ even for the same
            // drawing.
            byte[] salt = new byte[16];
            byte[] iv = new byte[16];
            SecureRandom random = new SecureRandom();
            random.nextBytes(salt);
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key(salt, drawn), new IvParameterSpec(iv));
            // pattern must be set before the second drawing; if it is null the exception is caught
            // and the error shown.
            byte[] encrypted = cipher.doFinal(pattern.getBytes(StandardCharsets.UTF_8));
            byte[] stored = new byte[32 + encrypted.length];
            System.arraycopy(salt, 0, stored, 0, 16);
            System.arraycopy(iv, 0, stored, 16, 16);
            System.arraycopy(encrypted, 0, stored, 32, encrypted.length);
            preferences.setPatternKey(Base64.encodeToString(stored, Base64.NO_WRAP));
            // The hash goes under the pattern IV key, and the account is taken from the app
            // preferences at this moment.
            preferences.setPatternIv(checkValue(salt, drawn));
            preferences.setPatternUsername(appPreferences.getUsername());
            preferences.setPatternEnabled(true);
            viewState.onPatternSuccess();
        } catch (Exception e) {
            viewState.showErrorAndDismiss(StringRes.try_again);
        }
    }

    static SecretKeySpec key(byte[] salt, String drawn) throws Exception {
        // PBKDF2 with HMAC-SHA1, 10000 iterations and a 128-bit output gives an AES-128 key.
        PBEKeySpec spec = new PBEKeySpec(drawn.toCharArray(), salt, 10000, 128);
        byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
        return new SecretKeySpec(key, "AES");
    }

    /**
     * A SHA-256 of the salt, the word check and the drawing, separate from the key derivation,
     * lets login test a drawing without decrypting.
     */
    static String checkValue(byte[] salt, String drawn) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(salt);
        digest.update("check".getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(digest.digest(drawn.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
