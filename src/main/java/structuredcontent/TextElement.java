/*
 * Builds a text element from its JSON and, when executed, hands itself to the controller to be
 * added as text; the controller passed in must also be a PageHolder.
 */
package structuredcontent;

import org.json.JSONException;
import org.json.JSONObject;

import app.action.TooltipAction;
import app.chat.ChatController;
import app.content.PageHolder;

/** A "text" element: its text and optional style (bold, italic, color, size, background-color). */
public final class TextElement extends TooltipAction {
    public final String text;
    public final JSONObject style;

    public TextElement(JSONObject json) throws JSONException {
        super(json);
        text = json.getString("text");
        // Null when the JSON has no "style" object, so any reader of style must handle null.
        style = json.optJSONObject("style");
    }

    @Override
    public void execute(ChatController controller) {
        ((PageHolder) controller).addText(this);
    }

    @Override
    public String toString() {
        return "TextElement{" + text + "}";
    }
}
