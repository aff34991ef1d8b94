// Stand-in for Firebase datatransport (the generated encoder of LogBatch).
package transport;

import encoding.FieldEncoder;

/** Writes a LogBatch as JSON. */
public final class LogBatchEncoder extends FieldEncoder {
    public static final LogBatchEncoder INSTANCE = new LogBatchEncoder();
}
