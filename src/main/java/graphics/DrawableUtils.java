package graphics;

import android.content.SharedPreferences;

import com.evdedex.infra.model.PushMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The preferences of the chat's push messages ("lp_push_message_shared_pref"), opened once by the
 * chat infrastructure's start (infra.InitTask): the outbound campaign messages received by push,
 * one for any brand ("default_outbound_message") and one per brand ("outbound_message_" + brand),
 * each stored as JSON {brandId, message, transactionId, expirationTime}.
 */
public final class DrawableUtils {
    public static SharedPreferences sharedPreferences;

    private DrawableUtils() {
    }

    public static boolean hasOutboundMessage() {
        return sharedPreferences != null && sharedPreferences.contains("default_outbound_message");
    }

    public static PushMessage getDefaultOutboundMessage() {
        return read("default_outbound_message");
    }

    public static PushMessage getOutboundMessage(String brandId) {
        return read("outbound_message_" + brandId);
    }

    private static PushMessage read(String key) {
        String json = sharedPreferences != null ? sharedPreferences.getString(key, null) : null;
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            return new PushMessage(object.optString("brandId"), object.optString("message"),
                    object.optString("transactionId"), object.optLong("expirationTime"));
        } catch (JSONException e) {
            return null;
        }
    }
}
