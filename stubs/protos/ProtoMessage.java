// Stand-in for protobuf-lite (MessageLite: a message with its serialized bytes).
package protos;

import java.io.IOException;

/** A protocol message, held as its serialized bytes. */
public class ProtoMessage {
    public final byte[] data;

    public ProtoMessage(byte[] data) {
        this.data = data;
    }

    public int getSerializedSize() {
        return data.length;
    }

    public void writeTo(CodedOutput output) throws IOException {
        output.write(data);
    }

    /** The message of an IOException met while writing this message as type. */
    public String errorMessage(String type) {
        return "Serializing " + getClass().getName() + " to a " + type + " threw an IOException (should never happen).";
    }
}
