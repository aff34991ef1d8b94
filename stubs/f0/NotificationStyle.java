// Stand-in for AndroidX NotificationCompat.Style, the base of the expanded notification styles.
package f0;

import android.app.Notification;

/**
 * An expanded layout for a notification; a(builder) attaches it to a builder.
 */
public abstract class NotificationStyle {
    public g0_2 builder;

    /** setBuilder: attaches this style to the builder (once). */
    public void a(g0_2 builder) {
        if (this.builder != builder) {
            this.builder = builder;
            if (builder != null) {
                builder.i(this);
            }
        }
    }

    /** Puts this style on the platform builder. */
    public abstract void apply(Notification.Builder builder);
}
