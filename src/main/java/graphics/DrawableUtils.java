package graphics;

import android.content.SharedPreferences;

/**
 * The preferences of the chat's push messages ("lp_push_message_shared_pref"), opened once by the
 * chat infrastructure's start (infra.InitTask).
 */
public final class DrawableUtils {
    public static SharedPreferences sharedPreferences;

    private DrawableUtils() {
    }
}
