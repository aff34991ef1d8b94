// Stand-in for Firebase datatransport (the generated encoder of LogRequest).
package transport;

import encoding.FieldEncoder;

/** Writes a LogRequest as JSON. */
public final class LogRequestEncoder extends FieldEncoder {
    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
}
