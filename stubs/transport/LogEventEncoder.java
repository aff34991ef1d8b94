// Stand-in for Firebase datatransport (the generated encoder of LogEvent).
package transport;

import encoding.FieldEncoder;

/** Writes a LogEvent as JSON. */
public final class LogEventEncoder extends FieldEncoder {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();
}
