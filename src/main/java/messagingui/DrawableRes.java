/*
 * Gives the chat screens the drawable resources they use, under the same names, as constants set
 * to R.drawable ids. The images and shapes themselves are defined in the resources.
 */
package messagingui;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the drawable resources that the chat screens name, by the names they use. */
public final class DrawableRes {

    /**
     * Shares its name with a colour in ColorRes, but this is an R.drawable id and must be loaded
     * as a drawable.
     */
    public static final int conversation_background = R.drawable.conversation_background;
    public static final int lp_messaging_ui_icon_image_broken = R.drawable.lp_messaging_ui_icon_image_broken;
    public static final int lpinfra_ui_ic_mic = R.drawable.lpinfra_ui_ic_mic;
    public static final int lpmessaging_ui_consumer_bubble_background = R.drawable.lpmessaging_ui_consumer_bubble_background;
    public static final int lpmessaging_ui_consumer_url_bubble_button_background = R.drawable.lpmessaging_ui_consumer_url_bubble_button_background;
    public static final int lpmessaging_ui_ic_camera = R.drawable.lpmessaging_ui_ic_camera;
    public static final int lpmessaging_ui_ic_document = R.drawable.lpmessaging_ui_ic_document;
    /**
     * These are ids to pass to setImageResource or ContextCompat.getDrawable, not loaded
     * drawables.
     */
    public static final int lpmessaging_ui_ic_msg_read = R.drawable.lpmessaging_ui_ic_msg_read;
    public static final int lpmessaging_ui_ic_msg_received = R.drawable.lpmessaging_ui_ic_msg_received;
    public static final int lpmessaging_ui_ic_msg_sent = R.drawable.lpmessaging_ui_ic_msg_sent;
    public static final int lpmessaging_ui_ic_state_sending = R.drawable.lpmessaging_ui_ic_state_sending;

    private DrawableRes() {
    }
}
