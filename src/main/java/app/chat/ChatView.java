package app.chat;

import mvp.MessageView;

/**
 * Adds showHtmlContent; ChatViewBroadcaster forwards it to every registered view.
 */
public interface ChatView extends MessageView {
    void showHtmlContent(String content);
}
