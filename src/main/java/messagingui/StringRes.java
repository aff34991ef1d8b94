/*
 * Gives the chat screens the string resources they use, under the same names, as constants set to
 * R.string ids. The text itself lives in the resources, including any translations.
 */
package messagingui;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the string resources that the chat screens name, by the names they use. */
public final class StringRes {

    /**
     * These are ids, not text; Context.getString resolves them for the current locale.
     */
    public static final int brand_name = R.string.brand_name;
    public static final int lp_accessibility_agent_is_typing = R.string.lp_accessibility_agent_is_typing;
    public static final int lp_accessibility_chat_message = R.string.lp_accessibility_chat_message;
    public static final int lp_accessibility_is_typing = R.string.lp_accessibility_is_typing;
    public static final int lp_accessibility_link = R.string.lp_accessibility_link;
    public static final int lp_accessibility_resend = R.string.lp_accessibility_resend;
    public static final int lp_accessibility_you = R.string.lp_accessibility_you;
    /**
     * The permission dialog titles, messages and buttons are separate entries, so each can be
     * translated or replaced on its own.
     */
    public static final int lp_camera_permission_dialog_title = R.string.lp_camera_permission_dialog_title;
    public static final int lp_enable_camera_permission_dialog_message = R.string.lp_enable_camera_permission_dialog_message;
    public static final int lp_enable_microphone_permission_dialog_message = R.string.lp_enable_microphone_permission_dialog_message;
    public static final int lp_enable_permission_dialog_title = R.string.lp_enable_permission_dialog_title;
    public static final int lp_enable_storage_permission_dialog_message = R.string.lp_enable_storage_permission_dialog_message;
    public static final int lp_failed_file_type_not_supported = R.string.lp_failed_file_type_not_supported;
    public static final int lp_file_open = R.string.lp_file_open;
    public static final int lp_file_saved_to_toast = R.string.lp_file_saved_to_toast;
    public static final int lp_file_share = R.string.lp_file_share;
    public static final int lp_microphone_permission_dialog_title = R.string.lp_microphone_permission_dialog_title;
    public static final int lp_permission_dialog_cancel_button = R.string.lp_permission_dialog_cancel_button;
    public static final int lp_permission_dialog_go_to_settings_message = R.string.lp_permission_dialog_go_to_settings_message;
    public static final int lp_permission_dialog_settings_button = R.string.lp_permission_dialog_settings_button;
    public static final int lp_storage_permission_dialog_title = R.string.lp_storage_permission_dialog_title;
    /**
     * Taken straight from R.string, so renaming the resource breaks compilation here first.
     */
    public static final int lpmessaging_general_error_message = R.string.lpmessaging_general_error_message;

    private StringRes() {
    }
}
