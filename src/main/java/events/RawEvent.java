package events;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A messaging event as received from the server: who sent it (origin) and its data items (quick
 * replies and controller metadata).
 */
public class RawEvent {
    public final Origin origin;
    public final JSONArray data;
    public final JSONObject event;

    public RawEvent(String originType, JSONArray data, JSONObject event) {
        this.origin = new Origin(originType);
        this.data = data;
        this.event = event;
    }

    /**
     * The participant type the event came from (model.Origin names).
     */
    public static final class Origin {
        public final String type;

        public Origin(String type) {
            this.type = type;
        }
    }
}
