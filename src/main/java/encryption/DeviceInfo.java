package encryption;

/**
 * The device's database encryption service (InfraManager.getDeviceInfo): androidInterface is what
 * clears the stored encryption when the messaging data of an older version is dropped.
 */
public final class DeviceInfo {
    public DbEncryptionInterface androidInterface = new DbEncryptionInterface();
}
