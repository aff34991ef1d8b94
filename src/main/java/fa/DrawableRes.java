/*
 * Re-exposes seven drawable resource ids from the app's generated R class. Each value is an id, so
 * it is passed to calls such as setImageResource or resolved through Resources. None of these
 * values is an image itself.
 */
package fa;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the drawable resources that the chat screens name, by the names they use. */
public final class DrawableRes {

    public static final int lp_messaging_ui_icon_image_broken = R.drawable.lp_messaging_ui_icon_image_broken;
    public static final int lp_progress_bar_image = R.drawable.lp_progress_bar_image;
    public static final int lpmessaging_ui_image_download = R.drawable.lpmessaging_ui_image_download;
    public static final int lpmessaging_ui_image_error_download = R.drawable.lpmessaging_ui_image_error_download;
    public static final int lpmessaging_ui_voice_download = R.drawable.lpmessaging_ui_voice_download;
    public static final int lpmessaging_ui_voice_progress_bar = R.drawable.lpmessaging_ui_voice_progress_bar;
    public static final int vertical_border_line = R.drawable.vertical_border_line;

    private DrawableRes() {
    }
}
