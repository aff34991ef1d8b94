package app.conversation;

import app.pages.PageHost;
import contentcallbacks.StructuredContentCallbacks;

/**
 * A tap on a structured-content element that carries actions: performClick() hands the element
 * to the page host (which carries the actions out) and tells the content callbacks. The element's
 * view gets it through ActionClickListener kind 0, which first clears the accessibility focus.
 */
public final class ClickAction {
    public static final int FLAG = 0;

    public final PageHost pageHost;
    public final StructuredContentCallbacks callbacks;
    public final app.action.ClickAction element;

    public ClickAction(PageHost pageHost, StructuredContentCallbacks callbacks, app.action.ClickAction element) {
        this.pageHost = pageHost;
        this.callbacks = callbacks;
        this.element = element;
    }

    public void performClick() {
        if (pageHost != null) {
            pageHost.onActions(element);
        }
        if (callbacks != null) {
            callbacks.onActionsTaken(element);
        }
    }
}
