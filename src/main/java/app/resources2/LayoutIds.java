/*
 * Republishes layout ids from R.layout as public static final int fields, so code can write
 * LayoutIds.name and get exactly the int held by the R.layout field of the same name. Some fields
 * copy their value in their own initializer. The others are declared blank and filled by the
 * static block at the end, which runs once when the class is initialized. There are no methods and
 * no mutable state, so after initialization each field keeps its value.
 */
package app.resources2;

/**
 * Declared abstract and holding only static members, so it serves purely as a namespace of ints
 * and is never instantiated directly. Nothing ties these fields to layouts in the type system: a
 * StringIds or ViewIds value is also an int and compiles wherever one of these is expected.
 */
public abstract class LayoutIds {

    /**
     * An inline initializer makes this field a compile-time constant only when
     * R.layout.calendar_header is itself one. In that case callers copy the number into their own
     * class files, reading it does not initialize LayoutIds, and a changed R value reaches them
     * only after they are recompiled.
     */
    public static final int calendar_header = R.layout.calendar_header;
    public static final int calendar_day = R.layout.calendar_day;
    public static final int calendar_view = R.layout.calendar_view;
    /**
     * Declared without an initializer, so the static block must assign it exactly once, and the
     * compiler rejects a missing or second assignment. Such a field is never a constant variable,
     * so it cannot be a switch case label, and the first read of it initializes the class and runs
     * the whole static block.
     */
    public static final int dialog_yes_no;
    public static final int dialog_confirm;
    public static final int dialog_success_witout_buttons;
    public static final int dialog_error;
    public static final int activity_temporaly_shutdown;
    public static final int inc_not_available;
    public static final int inc_item_selector;
    public static final int v_reset_odds_filter = R.layout.v_reset_odds_filter;
    public static final int v_tooltip_layout;
    public static final int custom_tooltip_layout;
    public static final int custom_tooltip_item;
    public static final int v_custom_toast;
    public static final int fragment_template = R.layout.fragment_template;
    public static final int calendar_day_legend_container = R.layout.calendar_day_legend_container;
    public static final int calendar_day_legend_text = R.layout.calendar_day_legend_text;
    public static final int inc_dravenor_filter_item;
    public static final int inc_betslip_error;
    public static final int adapter_load_more_btn;
    public static final int inc_betslip_general_error = R.layout.inc_betslip_general_error;
    public static final int fragment_deposit_funds;
    public static final int dialog_fragment_tc_pp;
    public static final int inc_more_item = R.layout.inc_more_item;
    public static final int dialog_date_picker = R.layout.dialog_date_picker;
    public static final int adapter_dravenor_message = R.layout.adapter_dravenor_message;
    public static final int simple_spinner_dropdown_item_prefix;
    public static final int inc_not_available_bet_history = R.layout.inc_not_available_bet_history;
    public static final int inc_not_available_betslip = R.layout.inc_not_available_betslip;
    public static final int inc_not_available_jengabet = R.layout.inc_not_available_jengabet;
    public static final int inc_not_available_filter = R.layout.inc_not_available_filter;
    public static final int inc_recycler_view = R.layout.inc_recycler_view;
    public static final int inc_toolbar_update = R.layout.inc_toolbar_update;
    public static final int inc_language_item;
    public static final int inc_settings_item;
    public static final int inc_settings_item_divider = R.layout.inc_settings_item_divider;
    public static final int inc_settings_item_divider_without_parent = R.layout.inc_settings_item_divider_without_parent;
    public static final int adapter_spn_multi_type_item;
    public static final int adapter_empty_view = R.layout.adapter_empty_view;
    public static final int adapter_reset_filter = R.layout.adapter_reset_filter;
    public static final int adapter_loading_item;
    public static final int inc_pb_transparent;
    public static final int inc_pb_shadow = R.layout.inc_pb_shadow;
    public static final int inc_logged_menu_item;
    public static final int inc_more_fun_item;
    public static final int inc_not_available_transactions_and_paymethods = R.layout.inc_not_available_transactions_and_paymethods;
    public static final int inc_not_available_rounded = R.layout.inc_not_available_rounded;
    public static final int inc_not_available_search = R.layout.inc_not_available_search;
    public static final int v_live_chat_bubble_button;
    public static final int bh_tooltip_layout = R.layout.bh_tooltip_layout;
    public static final int v_tooltip_toast = R.layout.v_tooltip_toast;

    static {
        // Runs once, after every inline initializer above, because Java executes static field
        // initializers and static blocks in textual order. The lines are alphabetical, but nothing
        // depends on that order, since each reads only its own R.layout field. A new blank field
        // needs its own line added here.
        activity_temporaly_shutdown = R.layout.activity_temporaly_shutdown;
        adapter_load_more_btn = R.layout.adapter_load_more_btn;
        adapter_loading_item = R.layout.adapter_loading_item;
        adapter_spn_multi_type_item = R.layout.adapter_spn_multi_type_item;
        custom_tooltip_item = R.layout.custom_tooltip_item;
        custom_tooltip_layout = R.layout.custom_tooltip_layout;
        dialog_confirm = R.layout.dialog_confirm;
        dialog_error = R.layout.dialog_error;
        dialog_fragment_tc_pp = R.layout.dialog_fragment_tc_pp;
        dialog_success_witout_buttons = R.layout.dialog_success_witout_buttons;
        dialog_yes_no = R.layout.dialog_yes_no;
        fragment_deposit_funds = R.layout.fragment_deposit_funds;
        inc_dravenor_filter_item = R.layout.inc_dravenor_filter_item;
        inc_betslip_error = R.layout.inc_betslip_error;
        inc_item_selector = R.layout.inc_item_selector;
        inc_language_item = R.layout.inc_language_item;
        inc_logged_menu_item = R.layout.inc_logged_menu_item;
        inc_more_fun_item = R.layout.inc_more_fun_item;
        inc_not_available = R.layout.inc_not_available;
        inc_pb_transparent = R.layout.inc_pb_transparent;
        inc_settings_item = R.layout.inc_settings_item;
        simple_spinner_dropdown_item_prefix = R.layout.simple_spinner_dropdown_item_prefix;
        v_custom_toast = R.layout.v_custom_toast;
        v_live_chat_bubble_button = R.layout.v_live_chat_bubble_button;
        v_tooltip_layout = R.layout.v_tooltip_layout;
    }
}
