package crypto;

/**
 * How a stored value is encrypted: NONE keeps plain text, VERSION_1 uses the device key of
 * {@link Encryptor}. Stored by ordinal.
 */
public enum EncryptionVersion {
    NONE,
    VERSION_1;

    /**
     * Unknown values read as NONE.
     */
    public static EncryptionVersion fromValue(int value) {
        EncryptionVersion[] values = values();
        return value >= 0 && value < values.length ? values[value] : NONE;
    }

    public static EncryptionVersion fromOrdinal(int ordinal) {
        return fromValue(ordinal);
    }
}
