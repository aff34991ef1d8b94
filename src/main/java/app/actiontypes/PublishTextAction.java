package app.actiontypes;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A "publishText" action: sends text as the consumer's message, with the click object's metadata
 * (null when it has none).
 */
public final class PublishTextAction extends ActionItem {
    public final String text;
    public final JSONArray metadata;

    public PublishTextAction(JSONObject json, JSONArray metadata) throws JSONException {
        super(json);
        this.text = json.getString("text");
        this.metadata = metadata;
    }

    @Override
    public String toString() {
        return "PublishTextAction{text=" + text + "}";
    }
}
