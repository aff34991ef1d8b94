/*
 * Reads a map location from the la and lo keys and, when executed, adds it to the controller as a
 * PageHolder.
 */
package structuredcontent;

import org.json.JSONException;
import org.json.JSONObject;

import app.action.ClickAction;
import app.chat.ChatController;
import app.content.PageHolder;

/** A "map" element: a place (la, lo) that opens in a map when tapped. */
public final class MapElement extends ClickAction {
    public final double latitude;
    public final double longitude;

    public MapElement(JSONObject json) throws JSONException {
        super(json);
        // getDouble throws JSONException when a coordinate is missing or cannot be read as a
        // number, so a map without both is rejected.
        latitude = json.getDouble("la");
        longitude = json.getDouble("lo");
    }

    @Override
    public void execute(ChatController controller) {
        ((PageHolder) controller).addMap(this);
    }

    @Override
    public String toString() {
        return "MapElement{" + latitude + "," + longitude + "}";
    }
}
