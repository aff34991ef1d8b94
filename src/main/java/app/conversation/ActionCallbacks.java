package app.conversation;

/**
 * Receives state changes of a conversation action. NoOpCallbacks supplies empty bodies for callers
 * that need none of them.
 */
public interface ActionCallbacks {

    void onDismissed();

    void onLoadingChanged(boolean loading);

    void onStatusChanged(boolean state, String label);

    void onResult(boolean result, String desc);

    void onError(String message, int type);

    void onCancelled();

    void onEnabledChanged(boolean enabled);

    void onReset();

    void onRangeChanged(int min, int max);
}
