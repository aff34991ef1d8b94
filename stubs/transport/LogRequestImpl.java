// Stand-in for Firebase datatransport (LogRequest: the logs of one source, with the client's details).
package transport;

import java.util.List;

/** The events of one log source, with when they were sent and who sent them. */
public final class LogRequestImpl implements LogRequest {
    public final long requestTimeMs;
    public final ClientInfo clientInfo;
    public final String logSourceName;
    public final List<LogEvent> logEvent;

    public LogRequestImpl(long requestTimeMs, ClientInfo clientInfo, String logSourceName, List<LogEvent> logEvent) {
        this.requestTimeMs = requestTimeMs;
        this.clientInfo = clientInfo;
        this.logSourceName = logSourceName;
        this.logEvent = logEvent;
    }
}
