/*
 * Parses one notification body into its dialog id and one MessagingEvent per entry of "changes",
 * in array order.
 */
package events;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A "ms.MessagingEventNotification": the new events of one dialog, in sequence order.
 */
public final class MessagingEventNotification {
    public final String dialogId;
    public final ArrayList events = new ArrayList();

    /**
     * getJSONObject and getJSONArray throw when "body" or "changes" is missing, unlike the lenient
     * event fields.
     */
    public MessagingEventNotification(JSONObject json) throws JSONException {
        JSONObject body = json.getJSONObject("body");
        dialogId = body.optString("dialogId");
        JSONArray changes = body.getJSONArray("changes");
        for (int i = 0; i < changes.length(); i++) {
            events.add(new MessagingEvent(changes.getJSONObject(i)));
        }
    }
}
