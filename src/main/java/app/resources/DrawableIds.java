/*
 * Collects drawable ids as int constants in one class, so other code can refer to them without
 * naming the generated R class. Five ids are written as literal numbers and the rest copy their
 * value from R.drawable. The class is abstract and has only static members, so it cannot be
 * instantiated directly.
 */
package app.resources;

import com.evtario.sportpesa.casino.iom.R;

/**
 * Drawable resource ids.
 */
public abstract class DrawableIds {

    /**
     * This value is a literal rather than read from R, so it is correct only while the resource
     * build gives this drawable the same id. As a compile-time constant it is copied into each
     * class that reads it, and a change takes effect there only after those classes are
     * recompiled.
     */
    public static final int ic_sp_app = 2131231184;

    public static final int ic_casino_app = 2131231078;

    /**
     * The three shadow backgrounds are literals one apart: 2131230902, 2131230903 and 2131230904.
     * Editing one of them does not move the others.
     */
    public static final int bg_shadow_rafiki_dark = 2131230902;

    public static final int bg_shadow_rafiki_light = 2131230903;

    public static final int bg_shadow_rafiki_progress = 2131230904;

    /**
     * From here on, each id is taken from R.drawable rather than a fixed number. It therefore
     * follows whatever value the resource build assigns to that drawable.
     */
    public static final int bg_bonus_label = R.drawable.bg_bonus_label;
    public static final int bg_edit_text_rounded_err = R.drawable.bg_edit_text_rounded_err;
    public static final int btn_common_dialog_yes_red = R.drawable.btn_common_dialog_yes_red;
    public static final int ic_alert_tooltip = R.drawable.ic_alert_tooltip;
    public static final int ic_back_white = R.drawable.ic_back_white;
    public static final int ic_casino = R.drawable.ic_casino;
    public static final int ic_check = R.drawable.ic_check;
    public static final int ic_close = R.drawable.ic_close;
    public static final int ic_contact_facebook = R.drawable.ic_contact_facebook;
    public static final int ic_contact_instagram = R.drawable.ic_contact_instagram;
    public static final int ic_contact_launch = R.drawable.ic_contact_launch;
    public static final int ic_contact_pobox = R.drawable.ic_contact_pobox;
    public static final int ic_contact_twitter = R.drawable.ic_contact_twitter;
    public static final int ic_contact_youtube = R.drawable.ic_contact_youtube;
    public static final int ic_double_arrow = R.drawable.ic_double_arrow;
    public static final int ic_envelop = R.drawable.ic_envelop;
    public static final int ic_esports = R.drawable.ic_esports;
    public static final int ic_go_map = R.drawable.ic_go_map;
    public static final int ic_info = R.drawable.ic_info;
    public static final int ic_mobile_phone_white = R.drawable.ic_mobile_phone_white;
    public static final int ic_money = R.drawable.ic_money;
    public static final int ic_odds_error = R.drawable.ic_odds_error;
    public static final int ic_open_call = R.drawable.ic_open_call;
    public static final int ic_oval_register = R.drawable.ic_oval_register;
    public static final int ic_oval_register_finix = R.drawable.ic_oval_register_finix;
    public static final int ic_sp_logo = R.drawable.ic_sp_logo;
    public static final int ic_success_tick = R.drawable.ic_success_tick;
    public static final int ic_success_tick_green = R.drawable.ic_success_tick_green;
    public static final int ic_tab_betgames = R.drawable.ic_tab_betgames;
    public static final int ic_tab_jackpot = R.drawable.ic_tab_jackpot;
    public static final int ic_tab_jengabets = R.drawable.ic_tab_jengabets;
    public static final int ic_tab_numbers = R.drawable.ic_tab_numbers;
    public static final int ic_transfer_chips = R.drawable.ic_transfer_chips;
    public static final int ic_valid = R.drawable.ic_valid;
    public static final int ic_virtuals = R.drawable.ic_virtuals;
}
