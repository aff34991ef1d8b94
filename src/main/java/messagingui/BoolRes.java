/*
 * Gives the chat screens the boolean resources they use, under the same names, as constants set to
 * ids in the app's generated R class. The flag values themselves live in the resources, not here.
 */
package messagingui;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the boolean resources that the chat screens name, by the names they use. */
public final class BoolRes {

    /**
     * Each constant is a resource id, not the flag itself; Resources.getBoolean turns it into the
     * configured true or false.
     */
    public static final int announce_agent_typing = R.bool.announce_agent_typing;
    public static final int contextual_menu_on_toolbar = R.bool.contextual_menu_on_toolbar;
    public static final int is_enable_enlarge_emojis = R.bool.is_enable_enlarge_emojis;
    public static final int link_preview_enable_feature = R.bool.link_preview_enable_feature;
    public static final int lp_announce_events_sequentially = R.bool.lp_announce_events_sequentially;
    public static final int lp_hide_ui_until_auth = R.bool.lp_hide_ui_until_auth;
    public static final int lp_hide_welcome_message_on_clear_history = R.bool.lp_hide_welcome_message_on_clear_history;
    public static final int scroll_down_indicator_enabled = R.bool.scroll_down_indicator_enabled;
    public static final int show_agent_typing_in_message_bubble = R.bool.show_agent_typing_in_message_bubble;

    private BoolRes() {
    }
}
