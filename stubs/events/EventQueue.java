// Stand-in for the push vendor SDK's batched event queue.
package events;

import android.util.Pair;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedList;

import location.EventData;
import service.PushService;

/**
 * Events waiting to be sent in one batch: each entry pairs a kind (1 tag, 2 impression) with its
 * data. flush sends them all and empties the queue.
 */
public final class EventQueue {
    private static EventQueue instance;

    public final LinkedList pending = new LinkedList();

    public static synchronized EventQueue getInstance() {
        if (instance == null) {
            instance = new EventQueue();
        }
        return instance;
    }

    public synchronized void flush() {
        PushService service = PushService.getInstance();
        while (!pending.isEmpty()) {
            Pair entry = (Pair) pending.removeFirst();
            EventData data = (EventData) entry.second;
            if (service.appContext == null) {
                continue;
            }
            JSONObject event = new JSONObject();
            try {
                event.put("kind", entry.first);
                event.put("event", data.name);
                event.put("value", data.value == null ? JSONObject.NULL : String.valueOf(data.value));
                event.put("extra", data.extra == null ? JSONObject.NULL : String.valueOf(data.extra));
            } catch (JSONException e) {
                continue;
            }
            service.sendEvent(service.appContext, event);
        }
    }
}
