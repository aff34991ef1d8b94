package app.conversation;

/**
 * Implements every callback as an empty method. Use it where an ActionCallbacks is required but no
 * event matters. It is final, so it cannot gain behaviour by subclassing.
 */
public final class NoOpCallbacks implements ActionCallbacks {

    @Override
    public final void onDismissed() {

    }

    @Override
    public final void onLoadingChanged(boolean loading) {

    }

    @Override
    public final void onStatusChanged(boolean state, String label) {

    }

    @Override
    public final void onResult(boolean result, String desc) {

    }

    @Override
    public final void onError(String message, int resId) {
    }

    @Override
    public final void onCancelled() {

    }

    @Override
    public final void onEnabledChanged(boolean enabled) {

    }

    @Override
    public final void onReset() {

    }

    @Override
    public final void onRangeChanged(int min, int max) {

    }
}
