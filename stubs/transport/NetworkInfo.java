// Stand-in for Firebase datatransport (the NetworkInfo of a batch of logs sent to the log service).
package transport;

/** The NetworkInfo of a batch of logs sent to the log service. */
public interface NetworkInfo {
}
