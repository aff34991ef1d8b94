// Stand-in for the push vendor SDK's in-app/inbox button click data.
package ie.nordavex.extremepush.api.model.events;

import ie.nordavex.extremepush.api.model.Message;

/**
 * What a button tap in an in-app or inbox page carries: the message, the button id, the open
 * action code and whether the tap came from the inbox.
 */
public class WebViewEventData {
    public final Message pm;
    public final String button;
    public final Integer open;
    public final boolean inboxMessage;

    public WebViewEventData(Message pm, String button, Integer open, boolean inboxMessage) {
        this.pm = pm;
        this.button = button;
        this.open = open;
        this.inboxMessage = inboxMessage;
    }
}
