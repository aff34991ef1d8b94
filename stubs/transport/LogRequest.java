// Stand-in for Firebase datatransport (the LogRequest of a batch of logs sent to the log service).
package transport;

/** The LogRequest of a batch of logs sent to the log service. */
public interface LogRequest {
}
