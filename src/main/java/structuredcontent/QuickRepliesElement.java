/*
 * Parses a set of quick-reply buttons and how many go in each row; executing it adds them to the
 * controller as a PageHolder.
 */
package structuredcontent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.action.TooltipAction;
import app.chat.ChatController;
import app.content.PageHolder;

/** "quickReplies": answer buttons offered under the agent's message, itemsPerRow to a row. */
public final class QuickRepliesElement extends TooltipAction {
    public final List<ButtonElement> replies = new ArrayList<>();
    public final int itemsPerRow;

    public QuickRepliesElement(JSONObject json) throws JSONException {
        super(json);
        JSONArray array = json.getJSONArray("replies");
        for (int i = 0; i < array.length(); i++) {
            // Each reply is built directly as a ButtonElement without ElementParser, so reply
            // entries are not dispatched on type and each must have a title.
            replies.add(new ButtonElement(array.getJSONObject(i)));
        }
        // Defaults to 8 and is raised to at least 1, so a value of 0 or -3 becomes 1.
        itemsPerRow = Math.max(1, json.optInt("itemsPerRow", 8));
    }

    @Override
    public void execute(ChatController controller) {
        ((PageHolder) controller).addQuickReplies(this);
    }

    @Override
    public String toString() {
        return "QuickRepliesElement{" + replies.size() + " replies}";
    }
}
