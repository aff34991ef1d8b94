package messaging.protocol;

/** The progress shown while the live chat opens, in the given colour resource. */
public final class LoadingIndicator {
    public final int colorRes;

    public LoadingIndicator(int colorRes) {
        this.colorRes = colorRes;
    }
}
