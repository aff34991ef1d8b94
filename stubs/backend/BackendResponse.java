// Stand-in for Google datatransport's BackendResponse (how a backend answered an upload).
package backend;

/**
 * A backend's answer to an upload: status 1 ok (waitMillis until the next call), 2 a transient
 * error (retry later), 3 a fatal error, 4 an invalid payload.
 */
public final class BackendResponse {
    public static final int OK = 1;
    public static final int TRANSIENT_ERROR = 2;
    public static final int FATAL_ERROR = 3;
    public static final int INVALID_PAYLOAD = 4;

    public final int status;
    public final long waitMillis;

    public BackendResponse(int status, long waitMillis) {
        this.status = status;
        this.waitMillis = waitMillis;
    }
}
