/*
 * Adds a tooltip read from the JSON object, an empty string when the key is missing.
 */
package app.action;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class TooltipAction extends Action {

    public String tooltip;

    public TooltipAction(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        tooltip = jsonObject.optString("tooltip");
    }
}
