// Stand-in for AndroidX NotificationCompat.Action (obfuscated name kept).
package f0;

import android.app.PendingIntent;

/**
 * One notification button: icon, title and the intent a tap sends.
 */
public class a0_2 {
    public final int icon;
    public final CharSequence title;
    public final PendingIntent intent;

    public a0_2(int icon, CharSequence title, PendingIntent intent) {
        this.icon = icon;
        this.title = title;
        this.intent = intent;
    }
}
