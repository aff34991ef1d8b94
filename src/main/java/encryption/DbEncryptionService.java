package encryption;

import crypto.EncryptionVersion;

/**
 * The encryption of the chat's stored messages: which version new values are written with
 * (VERSION_1, AES with the key crypto.Encryptor keeps) and the reset the SDK update asks for.
 */
public final class DbEncryptionService {
    public static final DbEncryptionService instance = new DbEncryptionService();

    public boolean needsReset;
    public byte[] key;
    public byte[] initVector;
    public EncryptionAndroidInterface androidInterface = new EncryptionAndroidInterface();

    public EncryptionVersion getVersion() {
        return EncryptionVersion.VERSION_1;
    }
}
