package app.actiontypes;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One action of a structured content element's "click" object (link, navigate, publishText,
 * datePicker); type is the action's "type" as written.
 */
public abstract class ActionItem {
    public final String type;

    public ActionItem(JSONObject json) throws JSONException {
        this.type = json.getString("type");
    }
}
