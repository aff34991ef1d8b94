package notifications;

import java.util.HashMap;

/**
 * The chat's push notification state per brand: the unread count and the notification texts
 * shown, both dropped when the brand's conversation opens.
 */
public final class NotificationCache {
    public static final String TAG = "NotificationCache";
    public static final NotificationCache instance = new NotificationCache();

    public final HashMap<String, Integer> unreadCounts = new HashMap<>();
    public final HashMap<String, java.util.ArrayList<String>> notificationsByBrand = new HashMap<>();

    private NotificationCache() {
    }
}
