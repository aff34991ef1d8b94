// Stand-in for Firebase datatransport (LogEvent: one logged event).
package transport;

/** One event: when it happened, its code, the network then and its encoded content. */
public final class LogEventImpl implements LogEvent {
    public final long eventTimeMs;
    public final Integer eventCode;
    public final NetworkInfo networkConnectionInfo;
    public final String sourceExtension;

    public LogEventImpl(long eventTimeMs, Integer eventCode, NetworkInfo networkConnectionInfo, String sourceExtension) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.networkConnectionInfo = networkConnectionInfo;
        this.sourceExtension = sourceExtension;
    }
}
