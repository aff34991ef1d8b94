// Stand-in for Firebase datatransport (the ClientInfo of a batch of logs sent to the log service).
package transport;

/** The ClientInfo of a batch of logs sent to the log service. */
public interface ClientInfo {
}
