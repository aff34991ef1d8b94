package app.actiontypes;

import org.json.JSONException;
import org.json.JSONObject;

/** A "navigate" action: opens a map at the latitude (la) and longitude (lo) given. */
public final class NavigateAction extends ActionItem {
    public final double latitude;
    public final double longitude;
    public final String name;

    public NavigateAction(JSONObject json) throws JSONException {
        super(json);
        this.latitude = json.getDouble("la");
        this.longitude = json.getDouble("lo");
        this.name = json.optString("name");
    }

    @Override
    public String toString() {
        return "NavigateAction{la=" + latitude + ", lo=" + longitude + ", name=" + name + "}";
    }
}
