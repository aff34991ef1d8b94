// Stand-in for protobuf-lite as shaded by Tink (InvalidProtocolBufferException: bytes that are no valid message).
package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;

/** The bytes given do not hold a valid message. */
public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String message) {
        super(message);
    }
}
