package core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the socket request bodies: writes {"kind":"req","id":...,"type":getName(),"body":{...}}.
 * Subclasses fill body in writeBody and put it into the frame.
 */
public abstract class ConversationStore {
    public Object body = new JSONObject();

    public abstract String getName();

    public abstract void writeBody(JSONObject object) throws JSONException;

    public final String toJsonString(long requestId) {
        JSONObject frame = new JSONObject();
        try {
            frame.put("kind", "req");
            frame.put("id", requestId);
            frame.put("type", getName());
            writeBody(frame);
            if (!frame.has("body")) {
                frame.put("body", body);
            }
        } catch (JSONException e) {
            throw new IllegalStateException("cannot build " + getName(), e);
        }
        return frame.toString();
    }
}
