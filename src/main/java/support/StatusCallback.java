package support;

/**
 * Told when a stored status change is written: target is the object to tell, mode how (14: a file
 * download, which shows its new status; otherwise a tasks.Finishable that finishes).
 */
public final class StatusCallback {
    public final Object target;
    public final int mode;

    public StatusCallback(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }
}
