package app.task;

/**
 * An item of TaskManager's work queue: a connection event (code and sub-code, -1 when none), its
 * data and whether the socket was connected. (-1, -1, null, false) tells that the socket went down.
 */
public final class LicenceFragment {
    public final int code;
    public final int subCode;
    public final Object data;
    public final boolean connected;

    public LicenceFragment(int code, int subCode, Object data, boolean connected) {
        this.code = code;
        this.subCode = subCode;
        this.data = data;
        this.connected = connected;
    }
}
