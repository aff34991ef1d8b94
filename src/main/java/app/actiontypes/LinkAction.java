package app.actiontypes;

import org.json.JSONException;
import org.json.JSONObject;

/** A "link" action: opens uri (in a web view when target is "webview"). */
public final class LinkAction extends ActionItem {
    public final String uri;
    public final String target;

    public LinkAction(JSONObject json) throws JSONException {
        super(json);
        this.uri = json.getString("uri");
        this.target = json.optString("target");
    }

    @Override
    public String toString() {
        return "LinkAction{uri=" + uri + ", target=" + target + "}";
    }
}
