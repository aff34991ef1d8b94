// Stand-in for the push vendor SDK's notification channel helper.
package channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

/**
 * Notification channels: looks them up and creates the SDK's four fixed channels when a lookup
 * misses one of them.
 */
public final class ChannelUtils {
    private ChannelUtils() {
    }

    /**
     * True when the channel exists. A blank id never exists. Before API 26 there are no
     * channels, so this is always true there.
     */
    public static boolean hasNotificationChannel(Context context, String channelId) {
        if (Build.VERSION.SDK_INT < 26) {
            return true;
        }
        if (TextUtils.isEmpty(channelId)) {
            createDefaultChannels(context);
            return false;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager.getNotificationChannel(channelId) != null) {
            return true;
        }
        createDefaultChannels(context);
        return false;
    }

    /** Creates the SDK's default, priority and their no-default-sound twins if absent. */
    public static void createDefaultChannels(Context context) {
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        create(manager, "xp_default_channel", "Notifications", NotificationManager.IMPORTANCE_LOW);
        create(manager, "xp_priority_channel", "Priority notifications", NotificationManager.IMPORTANCE_HIGH);
        create(manager, "xp_nd_channel", "Notifications with sound", NotificationManager.IMPORTANCE_DEFAULT);
        create(manager, "xp_nd_priority_channel", "Priority notifications with sound", NotificationManager.IMPORTANCE_HIGH);
    }

    private static void create(NotificationManager manager, String id, String name, int importance) {
        if (manager.getNotificationChannel(id) == null) {
            manager.createNotificationChannel(new NotificationChannel(id, name, importance));
        }
    }
}
