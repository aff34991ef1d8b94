// Stand-in for the push vendor SDK's in-app/inbox button click event.
package ie.nordavex.extremepush.api.model.events;

import ie.nordavex.extremepush.api.model.Message;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * A tap on a button of an in-app or inbox page. The message is rebuilt from the tapped entry's
 * id, url, deeplink and in-app content; the JSON payload, when given, becomes its data.
 */
public class WebViewActionButtonClickEvent {
    private final WebViewEventData data;

    public WebViewActionButtonClickEvent(String id, String url, String deeplink, String inapp,
            String button, int open, boolean inboxMessage, String payload) {
        Message message = new Message();
        message.id = id;
        message.url = url;
        message.deeplink = deeplink;
        message.inapp = inapp;
        if (payload != null) {
            try {
                JSONObject json = new JSONObject(payload);
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    message.data.put(key, json.optString(key));
                }
            } catch (JSONException e) {
                message.data.put("payload", payload);
            }
        }
        data = new WebViewEventData(message, button, open, inboxMessage);
    }

    public Object getData() {
        return data;
    }
}
