// Stand-in for Firebase datatransport (the LogEvent of a batch of logs sent to the log service).
package transport;

/** The LogEvent of a batch of logs sent to the log service. */
public interface LogEvent {
}
