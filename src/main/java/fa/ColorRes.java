/*
 * Re-exposes ten colour resource ids from the app's generated R class. Each value is an id, not a
 * colour, so it must be resolved through a Context or Resources before use. The private
 * constructor means the class is used only through its static fields.
 */
package fa;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the colour resources that the chat screens name, by the names they use. */
public final class ColorRes {

    public static final int agent_bubble_background_color = R.color.agent_bubble_background_color;
    public static final int agent_bubble_stroke_color = R.color.agent_bubble_stroke_color;
    public static final int controller_message_markdown_hyperlink_text_color = R.color.controller_message_markdown_hyperlink_text_color;
    public static final int conversation_controller_message_text_color = R.color.conversation_controller_message_text_color;
    public static final int conversation_separator_text_color = R.color.conversation_separator_text_color;
    public static final int system_bubble_text_color = R.color.system_bubble_text_color;
    /**
     * Background and text ids of the unread indicator bubble, which come as a pair.
     */
    public static final int unread_indicator_bubble_background_color = R.color.unread_indicator_bubble_background_color;
    public static final int unread_indicator_bubble_text_color = R.color.unread_indicator_bubble_text_color;
    /**
     * Unselected and selected background ids of an appointment slot; a caller switches between
     * them as the selection changes.
     */
    public static final int lp_appointment_slot_background_color = R.color.lp_appointment_slot_background_color;
    public static final int lp_appointment_slot_selected_background_color = R.color.lp_appointment_slot_selected_background_color;

    private ColorRes() {
    }
}
