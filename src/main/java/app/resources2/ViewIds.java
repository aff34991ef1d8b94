/*
 * Republishes view ids from R.id as public static final int fields, each equal to the R.id field
 * of the same name, so code can name a view as ViewIds.name. Fields with inline initializers hold
 * their value from the declaration. Those declared blank are filled by the static block at the
 * end, which runs once when the class is initialized. There are no methods and no mutable state.
 * Some names here also exist in LayoutIds with a different R source, so the class a name is read
 * from decides which value is obtained.
 */
package app.resources2;

/**
 * Abstract and static-only, acting as a namespace. Nothing here finds or checks views; it only
 * supplies the ints that identify them.
 */
public abstract class ViewIds {

    /**
     * The button ids starting here are blank finals set in the static block, so their first read
     * triggers class initialization. They are not constant variables and cannot serve as case
     * labels in a switch over view ids.
     */
    public static final int btn_no;
    public static final int btn_ok;
    public static final int btn_cancel;
    public static final int btn_action;
    public static final int btn_yes;
    public static final int toolbar;
    public static final int tv_item_selected;
    public static final int img_oval_1;
    public static final int img_oval_2;
    public static final int v_line;
    public static final int rlIcon;
    public static final int img_icon;
    public static final int img_arrow;
    public static final int img_tick;
    /**
     * Set inline from R.id, so it is a compile-time constant whenever R.id.rl_user_menu_item is
     * one. In that case callers embed its number and must be recompiled to see a changed R value,
     * unlike the blank fields around it.
     */
    public static final int rl_user_menu_item = R.id.rl_user_menu_item;
    public static final int tv_pre_verified;
    public static final int tv_verified;
    public static final int img_pre_verified;
    public static final int img_verified;
    public static final int tooltip_toast_container = R.id.tooltip_toast_container;
    public static final int vp_tc_pp;
    public static final int sv_tc_pp;
    public static final int fab_live_chat;
    public static final int img_menu_icon;
    public static final int tv_lp_msg;
    public static final int img_green_dot;
    public static final int tv_bonus_label;
    public static final int img_new_game_dot;
    public static final int ll_twitter;
    public static final int ll_ins;
    public static final int ll_fb;
    public static final int ll_email;
    public static final int ll_call;
    public static final int img_rafiki_title;
    public static final int ll_not_available;
    public static final int tv_desc;
    public static final int cc_registration;
    public static final int img_betslip_err;
    public static final int tv_err_title;
    public static final int tv_err_desc;
    public static final int ll_betslip_error_description;
    public static final int sw_dark_mode;
    public static final int btn_remove_all = R.id.btn_remove_all;
    public static final int ll_reset_filter;
    public static final int img_close;
    public static final int tv_funds_tooltip;
    public static final int ll_no_markets = R.id.ll_no_markets;
    public static final int at_empty_result = R.id.at_empty_result;
    public static final int ll_go_funds;
    public static final int img_dialog;
    public static final int rl_dialog;
    public static final int recycler_view;
    public static final int progressBar;
    public static final int cl_message_except_casino;
    public static final int ll_casino_bonus_balance;
    public static final int img_casino_bonus;
    public static final int tv_balance_value;
    public static final int img_sportpesa_logo;
    /**
     * legendLayout, exOneDayText and legendText1 use camel case unlike most neighbours. The names
     * stand as declared, and each copies the R.id field spelled the same way.
     */
    public static final int legendLayout = R.id.legendLayout;
    public static final int exOneDayText = R.id.exOneDayText;
    public static final int legendText1 = R.id.legendText1;
    public static final int img_info = R.id.img_info;
    public static final int rb_language;
    public static final int calendarView = R.id.calendarView;
    /**
     * Shares its name with LayoutIds.calendar_day but copies R.id rather than R.layout, so the two
     * identify different kinds of resource. Both are int, so swapping them compiles without
     * complaint. calendar_header has the same split.
     */
    public static final int calendar_day = R.id.calendar_day;
    public static final int calendar_header = R.id.calendar_header;
    public static final int ll_start_date = R.id.ll_start_date;
    public static final int ll_end_date = R.id.ll_end_date;
    public static final int view_calendar_day_background = R.id.view_calendar_day_background;
    public static final int view_range_background_one = R.id.view_range_background_one;
    public static final int view_range_background_two = R.id.view_range_background_two;
    public static final int view_separator = R.id.view_separator;
    public static final int v_shadow = R.id.v_shadow;
    public static final int tv_text = R.id.tv_text;
    public static final int fl_parent = R.id.fl_parent;
    public static final int tv_clickable = R.id.tv_clickable;
    public static final int ll_error = R.id.ll_error;
    public static final int tv_error = R.id.tv_error;
    public static final int img_valid = R.id.img_valid;
    public static final int ll_load_more = R.id.ll_load_more;
    public static final int rl_error_container = R.id.rl_error_container;
    public static final int tv_account_blocked_desc;
    public static final int rl_btn_create_jb_no_market = R.id.rl_btn_create_jb_no_market;
    public static final int tv_jbc_btn_create = R.id.tv_jbc_btn_create;
    public static final int ll_header = R.id.ll_header;
    public static final int rl_filter_item = R.id.rl_filter_item;
    public static final int tv_title = R.id.tv_title;
    /**
     * Separate from view_separator above, which is set inline; each copies its own R.id field.
     */
    public static final int v_separator;
    public static final int ll_item = R.id.ll_item;
    public static final int img_jbc_icon = R.id.img_jbc_icon;
    public static final int img_close_filter = R.id.img_close_filter;
    public static final int tv_odds_filter_value = R.id.tv_odds_filter_value;
    public static final int v_not_available = R.id.v_not_available;
    public static final int tv_we_back_soon = R.id.tv_we_back_soon;
    public static final int tv_loading_title = R.id.tv_loading_title;
    public static final int v_center_divider = R.id.v_center_divider;
    public static final int tv_thankyou = R.id.tv_thankyou;
    public static final int text_view_start_date = R.id.text_view_start_date;
    public static final int text_view_end_date = R.id.text_view_end_date;
    public static final int ll_dialog = R.id.ll_dialog;
    public static final int img_save = R.id.img_save;
    /**
     * Separate from rb_language; the two names copy different R.id fields and are not
     * interchangeable.
     */
    public static final int radio_button_language;
    public static final int swipe_refresh_layout;
    public static final int tv_casino_bh_link = R.id.tv_casino_bh_link;
    public static final int tv_label;
    public static final int tv_phone;
    public static final int tv_privacy_policy;
    public static final int tv_terms_and_cond;

    static {
        // Runs once during class initialization, after the inline initializers above, in textual
        // order. The lines are alphabetical and independent, each reading one R.id field, so their
        // order can change freely. The compiler insists that each blank field above is assigned
        // here exactly once.
        btn_action = R.id.btn_action;
        btn_cancel = R.id.btn_cancel;
        btn_no = R.id.btn_no;
        btn_ok = R.id.btn_ok;
        btn_yes = R.id.btn_yes;
        cc_registration = R.id.cc_registration;
        cl_message_except_casino = R.id.cl_message_except_casino;
        fab_live_chat = R.id.fab_live_chat;
        img_arrow = R.id.img_arrow;
        img_betslip_err = R.id.img_betslip_err;
        img_casino_bonus = R.id.img_casino_bonus;
        img_close = R.id.img_close;
        img_dialog = R.id.img_dialog;
        img_green_dot = R.id.img_green_dot;
        img_icon = R.id.img_icon;
        img_menu_icon = R.id.img_menu_icon;
        img_new_game_dot = R.id.img_new_game_dot;
        img_oval_1 = R.id.img_oval_1;
        img_oval_2 = R.id.img_oval_2;
        img_pre_verified = R.id.img_pre_verified;
        img_rafiki_title = R.id.img_rafiki_title;
        img_sportpesa_logo = R.id.img_sportpesa_logo;
        img_tick = R.id.img_tick;
        img_verified = R.id.img_verified;
        ll_betslip_error_description = R.id.ll_betslip_error_description;
        ll_call = R.id.ll_call;
        ll_casino_bonus_balance = R.id.ll_casino_bonus_balance;
        ll_email = R.id.ll_email;
        ll_fb = R.id.ll_fb;
        ll_go_funds = R.id.ll_go_funds;
        ll_ins = R.id.ll_ins;
        ll_not_available = R.id.ll_not_available;
        ll_reset_filter = R.id.ll_reset_filter;
        ll_twitter = R.id.ll_twitter;
        progressBar = R.id.progressBar;
        radio_button_language = R.id.radio_button_language;
        rb_language = R.id.rb_language;
        recycler_view = R.id.recycler_view;
        rlIcon = R.id.rlIcon;
        rl_dialog = R.id.rl_dialog;
        sv_tc_pp = R.id.sv_tc_pp;
        sw_dark_mode = R.id.sw_dark_mode;
        swipe_refresh_layout = R.id.swipe_refresh_layout;
        toolbar = R.id.toolbar;
        tv_account_blocked_desc = R.id.tv_account_blocked_desc;
        tv_balance_value = R.id.tv_balance_value;
        tv_bonus_label = R.id.tv_bonus_label;
        tv_desc = R.id.tv_desc;
        tv_err_desc = R.id.tv_err_desc;
        tv_err_title = R.id.tv_err_title;
        tv_funds_tooltip = R.id.tv_funds_tooltip;
        tv_item_selected = R.id.tv_item_selected;
        tv_label = R.id.tv_label;
        tv_lp_msg = R.id.tv_lp_msg;
        tv_phone = R.id.tv_phone;
        tv_pre_verified = R.id.tv_pre_verified;
        tv_privacy_policy = R.id.tv_privacy_policy;
        tv_terms_and_cond = R.id.tv_terms_and_cond;
        tv_verified = R.id.tv_verified;
        v_line = R.id.v_line;
        v_separator = R.id.v_separator;
        // Once this last assignment finishes, initialization of ViewIds is complete and no field
        // changes again.
        vp_tc_pp = R.id.vp_tc_pp;
    }
}
