package app.contact;

import app.ui3.IntentCallback;
import messaging.protocol.LoadingIndicator;

/**
 * A request to open the live chat: its colour, the live chat page it belongs to, the progress
 * shown meanwhile and who hears when the chat cannot open.
 */
public final class ContactAction {
    public final int colorRes;
    public final String pageId;
    public final LoadingIndicator indicator;
    public final IntentCallback callback;

    public ContactAction(int colorRes, String pageId, LoadingIndicator indicator, IntentCallback callback) {
        this.colorRes = colorRes;
        this.pageId = pageId;
        this.indicator = indicator;
        this.callback = callback;
    }
}
