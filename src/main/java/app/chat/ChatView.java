package app.chat;

import mvp.MessageView;

/**
 * Adds showHtmlContent; ChatViewBroadcaster forwards it to every registered view.
 */
public interface ChatView extends MessageView {
    void showHtmlContent(String content);

    /** The session ended: the screen shows it as onTokenExpired does. */
    default void showTokenExpired(boolean logout, String token, String message) {
        onTokenExpired(logout, token, message);
    }
}
