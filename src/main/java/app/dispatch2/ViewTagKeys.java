package app.dispatch2;

/**
 * The view-tag keys a batch of views is marked with: the key a timestamp goes under and the key
 * that is cleared (-1: none).
 */
public final class ViewTagKeys {
    public final int timestampTagKey;
    public final int clearTagKey;

    public ViewTagKeys(int timestampTagKey, int clearTagKey) {
        this.timestampTagKey = timestampTagKey;
        this.clearTagKey = clearTagKey;
    }
}
