/*
 * Turns structured content JSON into element objects by dispatching on the "type" field. Layouts
 * and carousels call back into this same parser for their children, so nesting is handled by
 * recursion to any depth.
 */
package structuredcontent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.action.Action;
import app.action.TooltipAction;

/** Reads a structured content's JSON into its elements; an unknown element type is an error. */
public final class ElementParser {
    public TooltipAction parse(JSONObject json) throws JSONException {
        String type = json.getString("type");
        switch (type) {
            case "vertical":
            case "horizontal":
                return new LayoutElement(json, this);
            case "text":
                return new TextElement(json);
            case "button":
                return new ButtonElement(json);
            case "image":
                return new ImageElement(json);
            case "map":
                return new MapElement(json);
            case "carousel":
                return new CarouselElement(json, this);
            case "quickReplies":
                return new QuickRepliesElement(json);
            default:
                // Also reached indirectly when type is missing, since getString throws; either way
                // one bad element anywhere aborts the whole tree.
                throw new JSONException("Unknown structured content element type: " + type);
        }
    }

    /**
     * Keeps the array's order; the first failing entry throws, and the elements parsed so far are
     * discarded.
     */
    public List<Action> parseAll(JSONArray array) throws JSONException {
        List<Action> elements = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            elements.add(parse(array.getJSONObject(i)));
        }
        return elements;
    }
}
