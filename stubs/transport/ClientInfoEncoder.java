// Stand-in for Firebase datatransport (the generated encoder of ClientInfo).
package transport;

import encoding.FieldEncoder;

/** Writes a ClientInfo as JSON. */
public final class ClientInfoEncoder extends FieldEncoder {
    public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();
}
