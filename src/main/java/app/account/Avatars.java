package app.account;

import com.evtario.sportpesa.commonmodule.data.models.UserAvatar;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.google.gson.Gson;

import java.util.LinkedHashMap;

/**
 * The avatars kept on this device, per user id (at most five users).
 */
public final class Avatars {
    private static final Gson GSON = new Gson();

    private Avatars() {
    }

    /** The signed-in user's avatar, or null when none is stored. */
    public static UserAvatar stored(AppPreferences prefs) {
        LinkedHashMap avatars = prefs.getAvatars();
        Object entry = avatars != null ? avatars.get(prefs.getUserId()) : null;
        if (entry == null) {
            return null;
        }
        // Stored entries come back from JSON as maps.
        return entry instanceof UserAvatar ? (UserAvatar) entry : GSON.fromJson(GSON.toJson(entry), UserAvatar.class);
    }

    /** Stores avatar as the signed-in user's, dropping the oldest user's when five are kept. */
    public static void store(AppPreferences prefs, UserAvatar avatar) {
        LinkedHashMap avatars = prefs.getAvatars();
        if (avatars == null) {
            avatars = new LinkedHashMap();
        }
        String userId = prefs.getUserId();
        avatars.remove(userId);
        if (avatars.size() >= 5) {
            avatars.remove(avatars.keySet().iterator().next());
        }
        avatars.put(userId, avatar);
        prefs.saveAvatars(avatars);
    }
}
