// Stand-in for protobuf-lite (ByteString: an immutable run of bytes).
package protos;

import java.util.Arrays;

/** An immutable run of bytes. */
public final class ByteBlock {
    public static final ByteBlockFactory DEFAULT = new ByteBlockFactory();
    public static final ByteBlock EMPTY = new ByteBlock(new byte[0]);
    private final byte[] bytes;

    ByteBlock(byte[] bytes) {
        this.bytes = bytes;
    }

    /** A block over the array, which the caller no longer changes. */
    public static ByteBlock wrap(byte[] bytes) {
        return new ByteBlock(bytes);
    }

    public int size() {
        return bytes.length;
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteBlock && Arrays.equals(bytes, ((ByteBlock) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
