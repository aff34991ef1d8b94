// Stand-in for Firebase datatransport (the LogBatch of a batch of logs sent to the log service).
package transport;

/** The LogBatch of a batch of logs sent to the log service. */
public interface LogBatch {
}
