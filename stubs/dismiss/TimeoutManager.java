// Stand-in for material's SnackbarManager (under the package and name the code uses).
package dismiss;

/** Pauses and restores the timeouts of shown bars (while the user drags one, it stays). */
public final class TimeoutManager {
    private static final TimeoutManager INSTANCE = new TimeoutManager();

    /** A shown bar whose timeout can be paused and restored. */
    public interface Callback {
        void pauseTimeout();

        void restoreTimeout();
    }

    public static TimeoutManager getInstance() {
        return INSTANCE;
    }

    public void pauseTimeout(Callback callback) {
        if (callback != null) callback.pauseTimeout();
    }

    public void restoreTimeout(Callback callback) {
        if (callback != null) callback.restoreTimeout();
    }
}
