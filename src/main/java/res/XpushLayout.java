/*
 * Copies the sample push notification layout's resource id from R into a constant, in a class that
 * cannot be instantiated.
 */
package res;

import com.evtario.sportpesa.casino.iom.R;

/**
 * Layouts of the push notifications.
 */
public final class XpushLayout {
    public static final int xpush_sample_notification_layout = R.layout.xpush_sample_notification_layout;

    private XpushLayout() {
    }
}
