// Stand-in for Firebase datatransport (BatchedLogRequest: the requests sent together).
package transport;

import java.util.List;

/** The log requests sent in one go. */
public final class LogBatchImpl implements LogBatch {
    public final List<LogRequest> logRequest;

    public LogBatchImpl(List<LogRequest> logRequest) {
        this.logRequest = logRequest;
    }
}
