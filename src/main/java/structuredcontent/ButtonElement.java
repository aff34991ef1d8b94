/*
 * Parses a structured content button from JSON and, when executed, hands itself to the controller,
 * which must be a PageHolder or the cast throws.
 */
package structuredcontent;

import org.json.JSONException;
import org.json.JSONObject;

import app.action.ClickAction;
import app.chat.ChatController;
import app.content.PageHolder;

/** A "button" element: its title, style and click actions. */
public final class ButtonElement extends ClickAction {
    public final String title;
    public final JSONObject style;

    public ButtonElement(JSONObject json) throws JSONException {
        super(json);
        // A missing title throws JSONException and fails the whole parse; style may be absent and
        // is then null.
        title = json.getString("title");
        style = json.optJSONObject("style");
    }

    @Override
    public void execute(ChatController controller) {
        ((PageHolder) controller).addButton(this);
    }

    @Override
    public String toString() {
        return "ButtonElement{" + title + "}";
    }
}
