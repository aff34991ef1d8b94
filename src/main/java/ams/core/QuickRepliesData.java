package ams.core;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import events.RawEvent;
import prefs.Preferences;

/**
 * The quick replies an agent offered with a message: their JSON and the sequence (order) of that
 * message, so a newer offer replaces an older one. They stay visible until the consumer answers.
 */
public final class QuickRepliesData {
    public final String brandId;
    public final String json;
    public final int order;
    public boolean visible = true;

    public QuickRepliesData(String brandId, String json, int order) {
        this.brandId = brandId;
        this.json = json;
        this.order = order;
    }

    /**
     * The quick replies carried by the event, or null when it carries none.
     */
    public static QuickRepliesData fromEvent(String brandId, RawEvent event) {
        if (event == null || event.event == null) {
            return null;
        }
        JSONObject quickReplies = event.event.optJSONObject("quickReplies");
        if (quickReplies == null) {
            return null;
        }
        return new QuickRepliesData(brandId, quickReplies.toString(), event.event.optInt("sequence", 0));
    }

    /**
     * The quick replies saved for the brand, or null.
     */
    public static QuickRepliesData parse(String brandId) {
        String stored = Preferences.getInstance().getString("KEY_QUICK_REPLIES", brandId, null);
        if (TextUtils.isEmpty(stored)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(stored);
            QuickRepliesData data = new QuickRepliesData(brandId, object.getString("json"), object.optInt("order"));
            data.visible = object.optBoolean("visible", true);
            return data;
        } catch (Exception e) {
            return null;
        }
    }

    public static void clear(String brandId, String unused) {
        Preferences.getInstance().remove("KEY_QUICK_REPLIES", brandId);
    }

    public final boolean isVisible() {
        return visible && !TextUtils.isEmpty(json);
    }

    public final void saveToPreferences() {
        try {
            JSONObject object = new JSONObject();
            object.put("json", json);
            object.put("order", order);
            object.put("visible", visible);
            Preferences.getInstance().putString("KEY_QUICK_REPLIES", brandId, object.toString());
        } catch (Exception e) {
            logging.Logger.instance.warn("QuickRepliesData", "cannot save quick replies: " + e);
        }
    }

    public final JSONArray getReplies() {
        try {
            JSONObject object = new JSONObject(json);
            JSONArray replies = object.optJSONArray("replies");
            return replies != null ? replies : new JSONArray();
        } catch (Exception e) {
            return new JSONArray();
        }
    }

    @Override
    public final String toString() {
        return "QuickReplies{order=" + order + ", visible=" + visible + ", json=" + json + '}';
    }
}
