// Stand-in for Google datatransport's EncodedPayload (an event's bytes and their encoding).
package transport;

import transportcore.EncodingName;

/** An event's payload: its bytes and the encoding they are in. */
public final class EncodedPayload {
    public final EncodingName encoding;
    public final byte[] bytes;

    public EncodedPayload(EncodingName encoding, byte[] bytes) {
        if (encoding == null || bytes == null) {
            throw new NullPointerException("encoding and bytes are required");
        }
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
