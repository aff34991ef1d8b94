package app.crypto;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * The device side of fingerprint login: whether the device can use it, and the cipher, under a key
 * of the Android key store that only a recognised fingerprint unlocks, that encrypts the password
 * when the login is set up and decrypts it when logging in.
 */
public final class FingerprintCrypto {
    public static final String KEY_NAME = "fingerprint_login_key";
    public static final String TRANSFORMATION = KeyProperties.KEY_ALGORITHM_AES + "/"
            + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7;

    private FingerprintCrypto() {
    }

    /** The device has the fingerprint feature, its hardware is present and a finger is enrolled. */
    public static boolean isAvailable(Context context) {
        if (context == null || !context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
            return false;
        }
        FingerprintManager manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        try {
            return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
        } catch (SecurityException e) {
            return false;
        }
    }

    /**
     * A crypto object around a cipher for the login key, created on first use; the presenter
     * initialises it for encryption or decryption. Null when the key store cannot give one.
     */
    public static FingerprintManager.CryptoObject createCryptoObject(Context context, FingerprintManager manager) {
        try {
            secretKey();
            return new FingerprintManager.CryptoObject(Cipher.getInstance(TRANSFORMATION));
        } catch (Exception e) {
            return null;
        }
    }

    /** The login key, generated the first time. */
    public static SecretKey secretKey() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        if (!keyStore.containsAlias(KEY_NAME)) {
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            generator.init(new KeyGenParameterSpec.Builder(KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            return generator.generateKey();
        }
        return (SecretKey) keyStore.getKey(KEY_NAME, null);
    }
}
