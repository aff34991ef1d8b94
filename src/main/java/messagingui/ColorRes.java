/*
 * Gives the chat screens the colour resources they use, under the same names, as constants set to
 * R.color ids. The actual colours are defined in the resources and can change there without
 * touching this class.
 */
package messagingui;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the colour resources that the chat screens name, by the names they use. */
public final class ColorRes {

    /**
     * These are ids; resolve them with ContextCompat.getColor or Resources.getColor to get the
     * colour value.
     */
    public static final int consumer_bubble_background_color = R.color.consumer_bubble_background_color;
    public static final int consumer_bubble_link_preview_background_color = R.color.consumer_bubble_link_preview_background_color;
    public static final int consumer_bubble_link_preview_background_stroke_color = R.color.consumer_bubble_link_preview_background_stroke_color;
    public static final int consumer_bubble_link_preview_description_text_color = R.color.consumer_bubble_link_preview_description_text_color;
    public static final int consumer_bubble_link_preview_title_text_color = R.color.consumer_bubble_link_preview_title_text_color;
    public static final int consumer_bubble_message_link_text_color = R.color.consumer_bubble_message_link_text_color;
    public static final int consumer_bubble_message_text_color = R.color.consumer_bubble_message_text_color;
    public static final int consumer_bubble_state_text_color = R.color.consumer_bubble_state_text_color;
    public static final int consumer_bubble_stroke_color = R.color.consumer_bubble_stroke_color;
    public static final int consumer_bubble_timestamp_text_color = R.color.consumer_bubble_timestamp_text_color;
    /**
     * This colour shares its name with a drawable in DrawableRes. The two are different ids of
     * different resource types, so one cannot stand in for the other.
     */
    public static final int conversation_background = R.color.conversation_background;
    public static final int lp_alert_dialog_title_description_color = R.color.lp_alert_dialog_title_description_color;
    /**
     * Like every constant here, this is taken straight from R.color, so renaming the resource
     * breaks compilation here first.
     */
    public static final int lp_blue = R.color.lp_blue;

    private ColorRes() {
    }
}
