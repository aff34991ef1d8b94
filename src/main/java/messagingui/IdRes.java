/*
 * Gives the chat screens the view and menu ids they use, under the same names, as constants set to
 * R.id values. Looking up a view with findViewById, or comparing an item's getId(), goes through
 * these constants.
 */
package messagingui;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the view ids that the chat screens name, by the names they use. */
public final class IdRes {

    /**
     * All of these come from the shared R.id space, so an id is unique across layouts and menus.
     */
    public static final int attachment_menu = R.id.attachment_menu;
    public static final int context_menu_save = R.id.context_menu_save;
    public static final int context_menu_share = R.id.context_menu_share;
    public static final int lpmessaging_ui_connection_status_view = R.id.lpmessaging_ui_connection_status_view;
    public static final int lpui_enter = R.id.lpui_enter;
    public static final int lpui_fragment_child_container = R.id.lpui_fragment_child_container;
    public static final int lpui_full_image_progress_bar = R.id.lpui_full_image_progress_bar;
    public static final int lpui_full_image_view = R.id.lpui_full_image_view;
    public static final int lpui_image_message_view = R.id.lpui_image_message_view;
    public static final int lpui_list_enter_msg_container = R.id.lpui_list_enter_msg_container;
    public static final int lpui_live_region_view = R.id.lpui_live_region_view;
    public static final int lpui_loading_view = R.id.lpui_loading_view;
    public static final int lpui_message_description = R.id.lpui_message_description;
    public static final int lpui_message_error = R.id.lpui_message_error;
    public static final int lpui_message_image = R.id.lpui_message_image;
    public static final int lpui_message_progress_bar_general = R.id.lpui_message_progress_bar_general;
    public static final int lpui_message_site_name = R.id.lpui_message_site_name;
    public static final int lpui_message_state_icon = R.id.lpui_message_state_icon;
    public static final int lpui_message_state_text = R.id.lpui_message_state_text;
    /**
     * findViewById finds a view by this id only in a layout that declares the same id; elsewhere
     * it returns null.
     */
    public static final int lpui_recycler_view = R.id.lpui_recycler_view;
    public static final int lpui_recycler_view_empty_view = R.id.lpui_recycler_view_empty_view;
    public static final int lpui_scroll_down_indicator = R.id.lpui_scroll_down_indicator;
    public static final int lpui_title_message = R.id.lpui_title_message;

    private IdRes() {
    }
}
