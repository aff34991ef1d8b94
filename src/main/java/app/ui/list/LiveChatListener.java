package app.ui.list;

/**
 * Implemented by the host to run live chat. Fragments push the badge text and flags through it.
 */
public interface LiveChatListener {
    void onChatRequested();
    void onChatDismissed();

    /** The page's own chat is dismissed, as onChatDismissed. */
    default void dismiss() {
        onChatDismissed();
    }

    void onChatShown();
    void updateChatBadge(int resId, boolean isVisible);
    void updateChatFlags(boolean[] flags);
}
