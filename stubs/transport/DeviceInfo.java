// Stand-in for Firebase datatransport (the DeviceInfo of a batch of logs sent to the log service).
package transport;

/** The DeviceInfo of a batch of logs sent to the log service. */
public interface DeviceInfo {
}
