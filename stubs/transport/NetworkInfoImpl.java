// Stand-in for Firebase datatransport (NetworkConnectionInfo: the network at the time of an event).
package transport;

/** The network an event was logged on: its type and mobile subtype (ConnectivityManager numbers). */
public final class NetworkInfoImpl implements NetworkInfo {
    public final Integer networkType;
    public final Integer mobileSubtype;

    public NetworkInfoImpl(Integer networkType, Integer mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }
}
