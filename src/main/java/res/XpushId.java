package res;

import com.evtario.sportpesa.casino.iom.R;

/**
 * View ids of the push notification's expanded carousel layout.
 */
public final class XpushId {
    public static final int bigPicImage = R.id.bigPicImage;
    public static final int notificationTitle = R.id.notificationTitle;
    public static final int notificationText = R.id.notificationText;
    public static final int iconview = R.id.iconview;

    private XpushId() {
    }
}
