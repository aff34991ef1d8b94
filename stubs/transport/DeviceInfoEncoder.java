// Stand-in for Firebase datatransport (the generated encoder of DeviceInfo).
package transport;

import encoding.FieldEncoder;

/** Writes a DeviceInfo as JSON. */
public final class DeviceInfoEncoder extends FieldEncoder {
    public static final DeviceInfoEncoder INSTANCE = new DeviceInfoEncoder();
}
