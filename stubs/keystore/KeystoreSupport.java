// Stand-in for Tink's Android Keystore support (AndroidKeystoreKmsClient).
package keystore;

/** The version of the Android Keystore support (the Keystore needs Android M, API 23). */
public final class KeystoreSupport {
    public static final int version = 23;

    private KeystoreSupport() {
    }
}
