// Stand-in for Firebase datatransport (ClientInfo: the kind of client and its device).
package transport;

/** The sending client: its type ("ANDROID_FIREBASE") and device. */
public final class ClientInfoImpl implements ClientInfo {
    public final String clientType;
    public final DeviceInfo androidClientInfo;

    public ClientInfoImpl(String clientType, DeviceInfo androidClientInfo) {
        this.clientType = clientType;
        this.androidClientInfo = androidClientInfo;
    }
}
