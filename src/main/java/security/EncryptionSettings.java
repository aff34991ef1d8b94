package security;

import crypto.EncryptionVersion;

/**
 * The encryption version new message rows are written with (message text is stored as is).
 */
public final class EncryptionSettings {
    public static final EncryptionSettings instance = new EncryptionSettings();

    public EncryptionVersion version = EncryptionVersion.NONE;

    public final EncryptionVersion getVersion() {
        return version;
    }
}
