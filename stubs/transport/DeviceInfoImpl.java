// Stand-in for Firebase datatransport (AndroidClientInfo: the device a log comes from).
package transport;

/** The device: its SDK level, model and manufacturer. */
public final class DeviceInfoImpl implements DeviceInfo {
    public final Integer sdkVersion;
    public final String model;
    public final String manufacturer;

    public DeviceInfoImpl(Integer sdkVersion, String model, String manufacturer) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.manufacturer = manufacturer;
    }
}
