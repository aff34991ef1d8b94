// Stand-in for protobuf-lite's message parser (obfuscated as appbar.ProtoParser): parses a key of a key format.
package com.google.android.material.appbar;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import protos.ByteBlock;
import protos.ProtoMessage;

/** Parses serialized keys of one key format (the kind of the merged class is not used). */
public final class ProtoParser {
    public final Object format;

    public ProtoParser(Object format, int kind) {
        this.format = format;
    }

    public ProtoMessage parse(ByteBlock bytes) throws InvalidProtocolBufferException {
        if (bytes == null || bytes.size() == 0) {
            throw new InvalidProtocolBufferException("no key bytes to parse");
        }
        return new ProtoMessage(bytes.toByteArray());
    }
}
