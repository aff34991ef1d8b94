package res;

import com.evtario.sportpesa.casino.iom.R;

/**
 * Drawables of the push notifications.
 */
public final class XpushDrawable {
    public static final int xpush_no_image = R.drawable.xpush_no_image;

    private XpushDrawable() {
    }
}
