package security;

import crypto.EncryptionVersion;

/**
 * The encryption version new database rows are written with.
 */
public final class EncryptionSettings {
    public static final EncryptionSettings instance = new EncryptionSettings();

    public EncryptionVersion version = EncryptionVersion.VERSION_1;

    public final EncryptionVersion getVersion() {
        return version;
    }
}
