/*
 * Holds string ids as compile-time int constants, which are copied into every class that reads
 * them, so a changed value only takes effect after recompiling those classes. Every value here is
 * distinct, but declaration order does not follow value order.
 */
package infra;

public abstract class StringIds {
    /**
     * The client_only_ and real_time_ constants come in matching pairs of character and regex ids.
     */
    public static final int client_only_mask_character = 2131886272;
    public static final int client_only_masking_regex = 2131886273;
    public static final int foreground_service_notification_channel_id = 2131886501;
    public static final int foreground_service_notification_channel_name = 2131886502;
    public static final int lp_system_message_client_only_masked = 2131886961;
    public static final int lp_system_message_real_time_masked = 2131886962;
    /**
     * These two domain ids sit next to each other, 2131886988 and 2131886989.
     */
    public static final int lptag_domain = 2131886988;
    public static final int lptag_qa_domain = 2131886989;
    public static final int real_time_mask_character = 2131887224;
    public static final int real_time_masking_regex = 2131887225;
    /**
     * Declared after real_time_masking_regex (2131887225), yet lower in value (2131887206), so
     * nothing may rely on the order here being sorted.
     */
    public static final int push_notification_channel_id = 2131887206;
    public static final int push_notification_channel_name = 2131887207;
    public static final int search_menu_title = 2131887265;
    public static final int status_bar_notification_info_overflow = 2131887317;
    /**
     * The abc_ group runs without gaps from 2131886081 to 2131886107, one step per constant in
     * declaration order.
     */
    public static final int abc_action_bar_home_description = 2131886081;
    public static final int abc_action_bar_up_description = 2131886082;
    public static final int abc_action_menu_overflow_description = 2131886083;
    public static final int abc_action_mode_done = 2131886084;
    public static final int abc_activity_chooser_view_see_all = 2131886085;
    public static final int abc_activitychooserview_choose_application = 2131886086;
    public static final int abc_capital_off = 2131886087;
    public static final int abc_capital_on = 2131886088;
    public static final int abc_menu_alt_shortcut_label = 2131886089;
    public static final int abc_menu_ctrl_shortcut_label = 2131886090;
    public static final int abc_menu_delete_shortcut_label = 2131886091;
    public static final int abc_menu_enter_shortcut_label = 2131886092;
    public static final int abc_menu_function_shortcut_label = 2131886093;
    public static final int abc_menu_meta_shortcut_label = 2131886094;
    public static final int abc_menu_shift_shortcut_label = 2131886095;
    public static final int abc_menu_space_shortcut_label = 2131886096;
    public static final int abc_menu_sym_shortcut_label = 2131886097;
    public static final int abc_prepend_shortcut_label = 2131886098;
    public static final int abc_search_hint = 2131886099;
    public static final int abc_searchview_description_clear = 2131886100;
    public static final int abc_searchview_description_query = 2131886101;
    public static final int abc_searchview_description_search = 2131886102;
    public static final int abc_searchview_description_submit = 2131886103;
    public static final int abc_searchview_description_voice = 2131886104;
    public static final int abc_shareactionprovider_share_with = 2131886105;
    public static final int abc_shareactionprovider_share_with_application = 2131886106;
    public static final int abc_toolbar_collapse_description = 2131886107;
}
