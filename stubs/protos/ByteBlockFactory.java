// Stand-in for protobuf-lite (ByteString's byte array copier).
package protos;

/** Makes byte blocks from arrays (copying them). */
public final class ByteBlockFactory {
    public ByteBlock copyFrom(byte[] bytes) {
        return new ByteBlock(bytes.clone());
    }
}
