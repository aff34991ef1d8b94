package app.chat;

import base.MessageView;

/**
 * Adds showHtmlContent; ChatViewBroadcaster forwards it to every registered view.
 */
public interface ChatView extends MessageView {
    void showHtmlContent(String content);
}
