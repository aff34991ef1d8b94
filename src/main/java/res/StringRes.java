/*
 * Copies string resource ids from the generated R class into constants, in alphabetical order by
 * name. Each is a resource id, so the text comes from the Android resources and follows the
 * device's locale.
 */
package res;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the string resources that the chat screens name, by the names they use. */
public final class StringRes {

    /**
     * Accessibility labels for agent, file, link, new system message, photo, received, resend, sc
     * button, voice and you. StringResources repeats the sc button id with the same R value.
     */
    public static final int lp_accessibility_agent = R.string.lp_accessibility_agent;
    public static final int lp_accessibility_file = R.string.lp_accessibility_file;
    public static final int lp_accessibility_link = R.string.lp_accessibility_link;
    public static final int lp_accessibility_new_system_message = R.string.lp_accessibility_new_system_message;
    public static final int lp_accessibility_photo = R.string.lp_accessibility_photo;
    public static final int lp_accessibility_received = R.string.lp_accessibility_received;
    public static final int lp_accessibility_resend = R.string.lp_accessibility_resend;
    public static final int lp_accessibility_sc_button = R.string.lp_accessibility_sc_button;
    public static final int lp_accessibility_voice = R.string.lp_accessibility_voice;
    public static final int lp_accessibility_you = R.string.lp_accessibility_you;
    /**
     * Appointment date and time formats; Strings repeats the time format with the same R value.
     */
    public static final int lp_appointment_date_format = R.string.lp_appointment_date_format;
    public static final int lp_appointment_time_format = R.string.lp_appointment_time_format;
    /**
     * Texts for an ended conversation: ended by an agent without a name, by an agent with a name,
     * or by the consumer.
     */
    public static final int lp_conversation_ended_by_agent_no_name = R.string.lp_conversation_ended_by_agent_no_name;
    public static final int lp_conversation_ended_by_agent_with_name = R.string.lp_conversation_ended_by_agent_with_name;
    public static final int lp_conversation_ended_by_you = R.string.lp_conversation_ended_by_you;
    /**
     * File size errors: a file that is too large and a size that is not supported.
     */
    public static final int lp_file_size_exceeds = R.string.lp_file_size_exceeds;
    /**
     * The dialog for a new unauthenticated user: message, positive button and title.
     */
    public static final int lp_new_unauth_user_dialog_message = R.string.lp_new_unauth_user_dialog_message;
    public static final int lp_new_unauth_user_dialog_positive_button = R.string.lp_new_unauth_user_dialog_positive_button;
    public static final int lp_new_unauth_user_dialog_title = R.string.lp_new_unauth_user_dialog_title;
    /**
     * The no network toast, and the failure text when a resend meets a closed conversation.
     */
    public static final int lp_no_network_toast_message = R.string.lp_no_network_toast_message;
    public static final int lp_not_supported_file_size = R.string.lp_not_supported_file_size;
    public static final int lp_resend_failed_conversation_closed = R.string.lp_resend_failed_conversation_closed;
    /**
     * Secure form texts: the fill-in button, then one message each for consumer submitted, error,
     * expired, submitted, to fill in and viewed.
     */
    public static final int lpmessaging_ui_fill_in_form_text_button = R.string.lpmessaging_ui_fill_in_form_text_button;
    public static final int lpmessaging_ui_secure_form_consumer_submitted_message = R.string.lpmessaging_ui_secure_form_consumer_submitted_message;
    public static final int lpmessaging_ui_secure_form_error_message = R.string.lpmessaging_ui_secure_form_error_message;
    public static final int lpmessaging_ui_secure_form_expired_message = R.string.lpmessaging_ui_secure_form_expired_message;
    public static final int lpmessaging_ui_secure_form_submitted_message = R.string.lpmessaging_ui_secure_form_submitted_message;
    public static final int lpmessaging_ui_secure_form_to_fill_in_message = R.string.lpmessaging_ui_secure_form_to_fill_in_message;
    public static final int lpmessaging_ui_secure_form_viewed_message = R.string.lpmessaging_ui_secure_form_viewed_message;

    /**
     * The private constructor keeps this constants holder from being instantiated.
     */
    private StringRes() {
    }
}
