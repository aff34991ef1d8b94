// Stand-in for the push vendor SDK's session tracker (session records kept and sent to the push
// service).
package tracking;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import service.PushService;

/**
 * Keeps the app's session records (start second -> JSON record) in the "gcmlib_pref" file and
 * sends them to the push service. sessionStart is when the current session began.
 */
public final class ViewFinder {
    public static boolean initialized = false;
    public static WeakReference contextRef;
    public static long sessionStart = System.currentTimeMillis();
    /** Most records kept; restoreConnector sets it from SHARED_SESSION_STORE_LIMIT. */
    public static int maxSessions = 1000;

    private static final String KEY = "SHARED_SESSIONS";

    private ViewFinder() {
    }

    /** The stored records, oldest first. An empty map when none are stored or no context. */
    public static SortedMap loadSessions(WeakReference ref) {
        initialized = true;
        TreeMap<Long, String> sessions = new TreeMap<>();
        Context context = ref != null ? (Context) ref.get() : null;
        if (context == null) {
            return sessions;
        }
        String stored = context.getSharedPreferences("gcmlib_pref", 0).getString(KEY, null);
        if (stored != null) {
            try {
                JSONObject json = new JSONObject(stored);
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    sessions.put(Long.parseLong(key), json.getString(key));
                }
            } catch (JSONException | NumberFormatException e) {
                sessions.clear();
            }
        }
        return sessions;
    }

    /**
     * Stores the records, then sends them; the ones the service accepted are removed from the
     * store. kind 0 is an app pause, 2 a change of user id (userId is the new one): after a user
     * change a new session starts now. onSent, if given, runs after a successful send.
     */
    public static void sendSessions(WeakReference ref, SortedMap sessions, Runnable onSent, String userId, int kind) {
        Context context = ref != null ? (Context) ref.get() : null;
        if (context == null) {
            return;
        }
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final JSONObject json = new JSONObject();
        try {
            for (Object entry : sessions.entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                json.put(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
        } catch (JSONException e) {
            return;
        }
        SharedPreferences prefs = appContext.getSharedPreferences("gcmlib_pref", 0);
        prefs.edit().putString(KEY, json.toString()).apply();
        if (kind == 2) {
            sessionStart = System.currentTimeMillis();
        }
        PushService.getInstance().sendSessions(appContext, json, userId, () -> {
            SortedMap stored = loadSessions(new WeakReference(appContext));
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                stored.remove(Long.parseLong(keys.next()));
            }
            JSONObject rest = new JSONObject();
            for (Object entry : stored.entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                try {
                    rest.put(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                } catch (JSONException ignored) {
                    // keys are numbers and values strings: put cannot fail
                }
            }
            appContext.getSharedPreferences("gcmlib_pref", 0).edit().putString(KEY, rest.toString()).apply();
            if (onSent != null) {
                onSent.run();
            }
        });
    }
}
