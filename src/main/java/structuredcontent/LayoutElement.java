/*
 * A group of child elements laid out in one direction, parsed recursively through ElementParser;
 * executing it hands the group to the controller as a PageHolder.
 */
package structuredcontent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.action.Action;
import app.action.TooltipAction;
import app.chat.ChatController;
import app.content.PageHolder;

/** A "vertical" or "horizontal" group of elements. */
public final class LayoutElement extends TooltipAction {
    public final boolean horizontal;
    public final List<Action> elements = new ArrayList<>();

    public LayoutElement(JSONObject json, ElementParser parser) throws JSONException {
        super(json);
        // type is inherited from the superclass; any value other than "horizontal", "vertical"
        // included, makes this a vertical group.
        horizontal = "horizontal".equals(type);
        elements.addAll(parser.parseAll(json.getJSONArray("elements")));
    }

    @Override
    public void execute(ChatController controller) {
        ((PageHolder) controller).addLayout(this);
    }

    @Override
    public String toString() {
        return "LayoutElement{" + type + ", " + elements.size() + " elements}";
    }
}
