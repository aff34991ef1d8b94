// Stand-in for AndroidX NotificationCompat.BigTextStyle (obfuscated name kept).
package f0;

import android.app.Notification;

/**
 * Shows the whole text when the notification is expanded.
 */
public class f0_2 extends NotificationStyle {
    public CharSequence bigText;

    /** bigText */
    public f0_2 d(CharSequence text) {
        this.bigText = text;
        return this;
    }

    @Override
    public void apply(Notification.Builder builder) {
        builder.setStyle(new Notification.BigTextStyle().bigText(bigText));
    }
}
