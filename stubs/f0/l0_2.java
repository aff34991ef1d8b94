// Stand-in for AndroidX NotificationManagerCompat's side-channel notify task (obfuscated name).
package f0;

import android.app.Notification;

/**
 * A notification to post through the side channel: package, id and the notification.
 */
public class l0_2 {
    public final String packageName;
    public final int id;
    public final Notification notification;

    public l0_2(String packageName, int id, Notification notification) {
        this.packageName = packageName;
        this.id = id;
        this.notification = notification;
    }
}
