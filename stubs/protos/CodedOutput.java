// Stand-in for protobuf-lite (CodedOutputStream over a fixed byte array).
package protos;

import java.io.IOException;

/** Writes bytes into a fixed array; writing past its end fails. */
public final class CodedOutput {
    public final byte[] buffer;
    private int position;

    public CodedOutput(byte[] buffer) {
        this.buffer = buffer;
    }

    public void write(byte[] bytes) throws IOException {
        if (position + bytes.length > buffer.length) {
            throw new IOException("out of space: " + (buffer.length - position) + " bytes left, " + bytes.length + " to write");
        }
        System.arraycopy(bytes, 0, buffer, position, bytes.length);
        position += bytes.length;
    }

    public int spaceLeft() {
        return buffer.length - position;
    }
}
