// Stand-in for Firebase Crashlytics (the encoder of reports sent through the data transport).
package encoding;

import serialization.ReportSerializer;

/** Encodes a crash report into the bytes sent. */
public final class ReportEncoder {
    public byte[] encode(crashreport.CrashReport report) {
        return ReportSerializer.JSON_ENCODER.encode(report).getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }
}
