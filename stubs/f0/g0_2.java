// Stand-in for AndroidX NotificationCompat.Builder (obfuscated name kept).
package f0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;

/**
 * Collects a notification's parts and builds it with a(). s holds the fields set directly on the
 * notification (icon, flags), b the action buttons, largeIcon the picture beside the text, g the tap intent, j the priority, i the group
 * alert behaviour, o the accent colour (0 for none) and q the channel id.
 */
public class g0_2 {
    public final Context a;
    public final Notification s = new Notification();
    public final ArrayList<a0_2> b = new ArrayList<>();
    public CharSequence title;
    public CharSequence text;
    public PendingIntent g;
    public int j;
    public int i;
    public int o;
    public String q;
    public boolean autoCancel;
    public android.graphics.Bitmap largeIcon;
    public NotificationStyle style;

    public g0_2(Context context, String channelId) {
        this.a = context;
        this.q = channelId;
        this.s.when = System.currentTimeMillis();
    }

    /** setContentTitle */
    public g0_2 f(CharSequence title) {
        this.title = title;
        return this;
    }

    /** setContentText */
    public g0_2 e(CharSequence text) {
        this.text = text;
        return this;
    }

    /** setAutoCancel */
    public g0_2 d(boolean autoCancel) {
        this.autoCancel = autoCancel;
        return this;
    }

    /** setStyle */
    public g0_2 i(NotificationStyle style) {
        if (this.style != style) {
            this.style = style;
            if (style != null) {
                style.a(this);
            }
        }
        return this;
    }

    /** build */
    public Notification a() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26 && q != null
                ? new Notification.Builder(a, q) : new Notification.Builder(a);
        builder.setSmallIcon(s.icon)
                .setWhen(s.when)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(g)
                .setDeleteIntent(s.deleteIntent)
                .setAutoCancel(autoCancel)
                .setPriority(j);
        if (o != 0) {
            builder.setColor(o);
        }
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
        if (Build.VERSION.SDK_INT >= 26) {
            builder.setGroupAlertBehavior(i);
        }
        for (a0_2 action : b) {
            builder.addAction(new Notification.Action.Builder(null, action.title, action.intent).build());
        }
        if (style != null) {
            style.apply(builder);
        }
        Notification notification = builder.build();
        notification.flags |= s.flags;
        if (autoCancel) {
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
        }
        notification.defaults |= s.defaults;
        if (s.sound != null) {
            notification.sound = s.sound;
        }
        return notification;
    }
}
