// Stand-in for Firebase datatransport (the generated encoder of NetworkInfo).
package transport;

import encoding.FieldEncoder;

/** Writes a NetworkInfo as JSON. */
public final class NetworkInfoEncoder extends FieldEncoder {
    public static final NetworkInfoEncoder INSTANCE = new NetworkInfoEncoder();
}
