package encryption;

/** The Android side of the database encryption as the conversation screen names it: reset() drops the stored key. */
public final class EncryptionAndroidInterface {
    private final DbEncryptionInterface storage = new DbEncryptionInterface();

    public void reset() {
        storage.clearEncryption();
    }
}
