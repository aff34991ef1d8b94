// Stand-in for AndroidX NotificationManagerCompat (obfuscated name kept).
package f0;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Posts notifications through the system NotificationManager b.
 */
public class q0_2 {
    public final Context a;
    public final NotificationManager b;

    public q0_2(Context context) {
        this.a = context;
        this.b = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Side-channel post: there is no side-channel service here, so it is posted directly. */
    public void b(l0_2 task) {
        b.notify(null, task.id, task.notification);
    }
}
