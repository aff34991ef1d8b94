// Stand-in for AndroidX NotificationCompat.BigPictureStyle (obfuscated name kept).
package f0;

import android.app.Notification;
import android.graphics.Bitmap;

/**
 * Shows the picture e when the notification is expanded.
 */
public class i0_2 extends NotificationStyle {
    public Bitmap e;

    @Override
    public void apply(Notification.Builder builder) {
        builder.setStyle(new Notification.BigPictureStyle().bigPicture(e));
    }
}
