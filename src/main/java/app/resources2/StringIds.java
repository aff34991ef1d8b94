/*
 * Republishes string resource ids from R.string as public static final int fields, each equal to
 * the R.string field that shares its name, so callers can refer to text as StringIds.name. Fields
 * set inline hold their value from the declaration. Those declared blank get theirs from the
 * static block at the bottom during class initialization. The values are ids, not text, so turning
 * one into a message still means looking it up among the string resources. There are no methods or
 * mutable state, and no field's value depends on another field.
 */
package app.resources2;

/**
 * Abstract with only static members, so it acts as a namespace and is never instantiated directly.
 * The fields are plain ints, so a string id passed where a layout or view id is expected still
 * compiles; the type system gives no protection here.
 */
public abstract class StringIds {

    /**
     * Java treats a final field as a constant only when its initializer is a constant expression.
     * So this field can appear in a switch case label or an annotation only if
     * R.string.label_funds is itself a constant.
     */
    public static final int label_funds = R.string.label_funds;
    public static final int label_general = R.string.label_general;
    public static final int about_deposit_funds = R.string.about_deposit_funds;
    public static final int deposit_funds_descr = R.string.deposit_funds_descr;
    public static final int tabs = R.string.tabs;
    public static final int progressbar = R.string.progressbar;
    public static final int select_another_sport_try_again = R.string.select_another_sport_try_again;
    public static final int total_amount_colon = R.string.total_amount_colon;
    public static final int taxes_apply = R.string.taxes_apply;
    /**
     * Left blank here and assigned in the static block, where the compiler requires exactly one
     * assignment. Blank finals are not constant variables, so callers read this field at run time
     * and see the R.string value of the running build. The first such read initializes StringIds.
     */
    public static final int purchase_successful;
    /**
     * to, from, at_from, at_to, to_label and from_label are six separate ids, each copying only
     * its own R.string entry. Swapping one for another at a call site selects a different resource
     * and leaves the others untouched.
     */
    public static final int to = R.string.to;
    public static final int from = R.string.from;
    public static final int at_from = R.string.at_from;
    public static final int at_to = R.string.at_to;
    public static final int transfer_to_casino = R.string.transfer_to_casino;
    public static final int current_casino_balance = R.string.current_casino_balance;
    public static final int to_label = R.string.to_label;
    public static final int from_label = R.string.from_label;
    public static final int amount_to_transfer = R.string.amount_to_transfer;
    /**
     * Where a field sits in this declaration list is unrelated to where the static block assigns
     * it. The block keeps alphabetical order; the declarations do not.
     */
    public static final int id_label_param;
    public static final int at_no_results_bet_history = R.string.at_no_results_bet_history;
    public static final int lcb_deposit_funds = R.string.lcb_deposit_funds;
    public static final int lcb_withdraw_funds = R.string.lcb_withdraw_funds;
    public static final int lcb_transactions = R.string.lcb_transactions;
    public static final int lcb_bet_history = R.string.lcb_bet_history;
    public static final int label_transactions = R.string.label_transactions;
    public static final int label_more = R.string.label_more;
    public static final int label_settings = R.string.label_settings;
    public static final int label_bet_history = R.string.label_bet_history;
    public static final int label_help_support = R.string.label_help_support;
    public static final int label_more_apps = R.string.label_more_apps;
    /**
     * Declared blank while casino_wallet below is set inline. Both forms yield the same int as
     * their R.string field at run time. They differ only in whether the compiler may fold the
     * value into calling code.
     */
    public static final int sports_wallet;
    public static final int sp_sp_app = R.string.sp_sp_app;
    public static final int sp_score_app = R.string.sp_score_app;
    public static final int sp_casino_app;
    public static final int casino_wallet = R.string.casino_wallet;
    public static final int email = R.string.email;
    public static final int twitter = R.string.twitter;
    public static final int facebook = R.string.facebook;
    public static final int instagram = R.string.instagram;
    public static final int payment_methods;
    public static final int bet_history_filter_tooltip = R.string.bet_history_filter_tooltip;
    public static final int label_balance = R.string.label_balance;
    public static final int label_sportpesa = R.string.label_sportpesa;
    public static final int label_casino = R.string.label_casino;
    public static final int all_sections_except_casino = R.string.all_sections_except_casino;
    public static final int label_jackpot = R.string.label_jackpot;
    public static final int label_custom_time_period = R.string.label_custom_time_period;
    public static final int reset_filters_lowercase = R.string.reset_filters_lowercase;
    /**
     * This run of blank declarations, from label_edit_account through label_lucky_numbers_long,
     * takes its values from the static block. Giving any of them an inline initializer means
     * deleting its static-block line, since a final field cannot be assigned twice.
     */
    public static final int label_edit_account;
    public static final int label_jackpots;
    public static final int label_jengabets;
    public static final int label_change_language;
    public static final int lcb_login;
    public static final int lcb_register;
    public static final int label_lucky_numbers_long;
    public static final int lcb_jengabets = R.string.lcb_jengabets;
    public static final int label_virtuals;
    public static final int label_casino_balance = R.string.label_casino_balance;
    public static final int label_sportbooks_balance = R.string.label_sportbooks_balance;
    public static final int label_more_fun = R.string.label_more_fun;
    public static final int label_casino_virtuals = R.string.label_casino_virtuals;
    public static final int lm_casino_chips = R.string.lm_casino_chips;
    public static final int no_games_available = R.string.no_games_available;
    public static final int no_games_available_highlights = R.string.no_games_available_highlights;
    public static final int loading_more_games = R.string.loading_more_games;
    public static final int label_lucky_numbers = R.string.label_lucky_numbers;
    public static final int load_more_label = R.string.load_more_label;
    public static final int no_games_available_popular_games = R.string.no_games_available_popular_games;
    public static final int no_games_available_highlights_descr = R.string.no_games_available_highlights_descr;
    public static final int press_again_exit = R.string.press_again_exit;
    public static final int no_markets_available = R.string.no_markets_available;
    /**
     * Distinct from loading_more_games above, which is set inline; the two copy different R.string
     * entries.
     */
    public static final int loading_more_items;
    public static final int casino_bonus = R.string.casino_bonus;
    public static final int current_balance_title = R.string.current_balance_title;
    public static final int updated_casino_chips_label = R.string.updated_casino_chips_label;
    public static final int label_mega_jp;
    public static final int no_data = R.string.no_data;
    public static final int no_games_available_goal_rush = R.string.no_games_available_goal_rush;
    public static final int transfer_chips_descr = R.string.transfer_chips_descr;
    public static final int transfer_successful = R.string.transfer_successful;
    public static final int updated_sports_balance_label = R.string.updated_sports_balance_label;
    public static final int amount_to_pay = R.string.amount_to_pay;
    public static final int label_amount_transferred;
    public static final int please_review_the_detail_transfer = R.string.please_review_the_detail_transfer;
    public static final int custom_time_period = R.string.custom_time_period;
    public static final int check_casino_bets_here = R.string.check_casino_bets_here;
    public static final int transfer_casino_to_sports = R.string.transfer_casino_to_sports;
    public static final int second_step_amount_transfer = R.string.second_step_amount_transfer;
    public static final int taxes_apply_estimated;
    public static final int second_step_total_to_be_deducted = R.string.second_step_total_to_be_deducted;
    public static final int you_can_review_this_transfer_next = R.string.you_can_review_this_transfer_next;
    public static final int transfer_to_sportpesa;
    public static final int casino_chip;
    public static final int transfer_money_chips_err_title;
    public static final int geolocation_error_title;
    public static final int geolocation_error_msg;
    /**
     * Set inline, unlike za_call further down, which is blank. Each copies only its own R.string
     * field, so the two stay independent.
     */
    public static final int call = R.string.call;
    public static final int game_name_not_provided;
    public static final int game_error_title;
    public static final int game_error_desc;
    public static final int withdraw_amount_hint;
    public static final int review_and_confirm_transfer = R.string.review_and_confirm_transfer;
    public static final int transfer_try_smaller_amount;
    public static final int transfer_chips_err_title;
    public static final int transfer_chips_err_desc = R.string.transfer_chips_err_desc;
    public static final int lm_transfer_chips = R.string.lm_transfer_chips;
    public static final int with_your_current_casino_err;
    /**
     * reset_dates is a separate id from reset_dates_filters, reset_filters and
     * reset_filters_lowercase. Each of the four copies its own R.string entry, so they can name
     * different text even though the names overlap.
     */
    public static final int reset_dates = R.string.reset_dates;
    /**
     * Holds an id, not text. The content it stands for lives in the string resources and is not
     * visible or fixed in this class.
     */
    public static final int space;
    public static final int no_agree = R.string.no_agree;
    public static final int label_okay;
    public static final int verified = R.string.verified;
    public static final int pre_verified = R.string.pre_verified;
    public static final int label_cancel;
    public static final int label_yes_uppercase = R.string.label_yes_uppercase;
    public static final int label_no_uppercase = R.string.label_no_uppercase;
    public static final int label_continue;
    public static final int label_esports;
    public static final int rafiki_bonus;
    /**
     * Named in camel case unlike its neighbours. Java allows this, and the field still copies
     * R.string.contentDescription unchanged.
     */
    public static final int contentDescription = R.string.contentDescription;
    public static final int betslip_general_error = R.string.betslip_general_error;
    public static final int share_betslip_copy;
    public static final int label_privacy_rules;
    /**
     * kra_tax_label and kra_tax_label_colon are two independent ids, and the same plain-and-colon
     * pairing recurs for tra_tax_label and tax_label. Neither field of a pair derives from the
     * other; the caller picks which one to use.
     */
    public static final int kra_tax_label;
    public static final int kra_tax_label_colon;
    public static final int deposit_funds = R.string.deposit_funds;
    public static final int agree = R.string.agree;
    public static final int do_u_wanna_continue;
    public static final int add_permissions;
    public static final int self_exclusion;
    public static final int maximum_login;
    public static final int invalid_session;
    public static final int ssl_title;
    public static final int ssl_expired;
    public static final int label_yes;
    public static final int label_no;
    public static final int action_close;
    public static final int ssl_idmismatch;
    public static final int ssl_not_valid;
    public static final int ssl_untrusted;
    public static final int share_betslip_copied;
    public static final int amount_empty_err;
    public static final int pwd_cannot_match_3;
    public static final int err_token_expired;
    public static final int tra_tax_label;
    public static final int tra_tax_label_colon;
    public static final int make_a_deposit_withdraw;
    public static final int pwd_expired;
    public static final int user_menu = R.string.user_menu;
    public static final int app_permissions;
    public static final int label_pp;
    public static final int label_tc;
    public static final int we_back_soon = R.string.we_back_soon;
    public static final int platform_temporaly_unavailable = R.string.platform_temporaly_unavailable;
    public static final int back_to_homepage;
    public static final int copy_paste_code_title = R.string.copy_paste_code_title;
    public static final int information_wrong_title;
    public static final int information_wrong_desc;
    public static final int than_you_overwhelming = R.string.than_you_overwhelming;
    public static final int action_later;
    public static final int transfer_sports_to_casino;
    public static final int betslip_unavailable_selections = R.string.betslip_unavailable_selections;
    public static final int betslip_error_remove = R.string.betslip_error_remove;
    public static final int taxes_apply_estimated_tz;
    public static final int file_downloading;
    public static final int reset_dates_filters;
    public static final int reset_filters;
    public static final int action_not_now;
    public static final int review_and_confirm_transfer_description;
    public static final int action_next = R.string.action_next;
    public static final int action_retry;
    public static final int action_confirm;
    public static final int err_account_blocked;
    public static final int err_generic_request;
    public static final int err_generic_network;
    public static final int action_complete = R.string.action_complete;
    public static final int action_create_jengabet = R.string.action_create_jengabet;
    public static final int action_next_step_arrow;
    public static final int err_input_empty;
    public static final int action_dismiss;
    public static final int label_betgames;
    public static final int at_no_results_during_time;
    public static final int at_try_other_parameters;
    /**
     * The language-name ids english, portuguese, russian, spanish, swahili and ukrainian are all
     * set inline. language_header and label_change_language are blank and set in the static block.
     * Callers read both kinds the same way.
     */
    public static final int english = R.string.english;
    public static final int error_passwd = R.string.error_passwd;
    public static final int iom_es = R.string.iom_es;
    public static final int iom_pt = R.string.iom_pt;
    public static final int iom_ru = R.string.iom_ru;
    public static final int iom_uk = R.string.iom_uk;
    public static final int ke_sw = R.string.ke_sw;
    public static final int ke_swahili = R.string.ke_swahili;
    public static final int language_header;
    public static final int lbl_odds_under = R.string.lbl_odds_under;
    public static final int lcb_any_other_section = R.string.lcb_any_other_section;
    public static final int lcb_favorites = R.string.lcb_favorites;
    public static final int lcb_global_search = R.string.lcb_global_search;
    public static final int lcb_home_highlights_today_countries = R.string.lcb_home_highlights_today_countries;
    public static final int lcb_jackpot = R.string.lcb_jackpot;
    public static final int lcb_more = R.string.lcb_more;
    public static final int lcb_more_markets = R.string.lcb_more_markets;
    public static final int lorem_ipsum = R.string.lorem_ipsum;
    public static final int max_amount_exceeds;
    public static final int maximum_transfer_error = R.string.maximum_transfer_error;
    public static final int no_games_found = R.string.no_games_found;
    public static final int no_methods_available;
    public static final int portuguese = R.string.portuguese;
    public static final int russian = R.string.russian;
    public static final int second_step_kra_withholding_tax = R.string.second_step_kra_withholding_tax;
    public static final int spanish = R.string.spanish;
    public static final int success_response;
    public static final int swahili = R.string.swahili;
    public static final int tax_label = R.string.tax_label;
    public static final int tax_label_colon = R.string.tax_label_colon;
    public static final int lp_scroll_when_scroll_down = R.string.lp_scroll_when_scroll_down;
    public static final int tz_en = R.string.tz_en;
    public static final int tz_sw = R.string.tz_sw;
    public static final int tz_swahili = R.string.tz_swahili;
    public static final int ukrainian = R.string.ukrainian;
    /**
     * Last declaration and blank, so the class compiles only while the static block assigns it.
     */
    public static final int za_call;

    static {
        // Executes once during class initialization, after every inline initializer above has run,
        // because Java runs static initializers in textual order. Each line reads only R.string,
        // so reordering the lines changes nothing. A field added above without an initializer
        // needs a line here. A field that gains an inline initializer must lose its line here.
        action_close = R.string.action_close;
        action_confirm = R.string.action_confirm;
        action_dismiss = R.string.action_dismiss;
        action_later = R.string.action_later;
        action_next_step_arrow = R.string.action_next_step_arrow;
        action_not_now = R.string.action_not_now;
        action_retry = R.string.action_retry;
        add_permissions = R.string.add_permissions;
        amount_empty_err = R.string.amount_empty_err;
        app_permissions = R.string.app_permissions;
        at_no_results_during_time = R.string.at_no_results_during_time;
        at_try_other_parameters = R.string.at_try_other_parameters;
        back_to_homepage = R.string.back_to_homepage;
        casino_chip = R.string.casino_chip;
        do_u_wanna_continue = R.string.do_u_wanna_continue;
        err_account_blocked = R.string.err_account_blocked;
        err_generic_network = R.string.err_generic_network;
        err_generic_request = R.string.err_generic_request;
        err_input_empty = R.string.err_input_empty;
        err_token_expired = R.string.err_token_expired;
        file_downloading = R.string.file_downloading;
        game_error_desc = R.string.game_error_desc;
        game_error_title = R.string.game_error_title;
        game_name_not_provided = R.string.game_name_not_provided;
        geolocation_error_msg = R.string.geolocation_error_msg;
        geolocation_error_title = R.string.geolocation_error_title;
        id_label_param = R.string.id_label_param;
        information_wrong_desc = R.string.information_wrong_desc;
        information_wrong_title = R.string.information_wrong_title;
        invalid_session = R.string.invalid_session;
        kra_tax_label = R.string.kra_tax_label;
        kra_tax_label_colon = R.string.kra_tax_label_colon;
        label_amount_transferred = R.string.label_amount_transferred;
        label_betgames = R.string.label_betgames;
        label_cancel = R.string.label_cancel;
        label_change_language = R.string.label_change_language;
        label_continue = R.string.label_continue;
        label_edit_account = R.string.label_edit_account;
        label_esports = R.string.label_esports;
        label_jackpots = R.string.label_jackpots;
        label_jengabets = R.string.label_jengabets;
        label_lucky_numbers_long = R.string.label_lucky_numbers_long;
        label_mega_jp = R.string.label_mega_jp;
        label_no = R.string.label_no;
        label_okay = R.string.label_okay;
        label_pp = R.string.label_pp;
        label_privacy_rules = R.string.label_privacy_rules;
        label_tc = R.string.label_tc;
        label_virtuals = R.string.label_virtuals;
        label_yes = R.string.label_yes;
        language_header = R.string.language_header;
        lcb_login = R.string.lcb_login;
        lcb_register = R.string.lcb_register;
        loading_more_items = R.string.loading_more_items;
        make_a_deposit_withdraw = R.string.make_a_deposit_withdraw;
        max_amount_exceeds = R.string.max_amount_exceeds;
        maximum_login = R.string.maximum_login;
        no_methods_available = R.string.no_methods_available;
        payment_methods = R.string.payment_methods;
        // This field is declared near the top but assigned mid-block, because the block is sorted
        // by name. The compiler's definite-assignment check, not position, guarantees that each
        // blank field is assigned once.
        purchase_successful = R.string.purchase_successful;
        pwd_cannot_match_3 = R.string.pwd_cannot_match_3;
        pwd_expired = R.string.pwd_expired;
        rafiki_bonus = R.string.rafiki_bonus;
        reset_dates_filters = R.string.reset_dates_filters;
        reset_filters = R.string.reset_filters;
        review_and_confirm_transfer_description = R.string.review_and_confirm_transfer_description;
        self_exclusion = R.string.self_exclusion;
        share_betslip_copied = R.string.share_betslip_copied;
        share_betslip_copy = R.string.share_betslip_copy;
        sp_casino_app = R.string.sp_casino_app;
        space = R.string.space;
        sports_wallet = R.string.sports_wallet;
        ssl_expired = R.string.ssl_expired;
        ssl_idmismatch = R.string.ssl_idmismatch;
        ssl_not_valid = R.string.ssl_not_valid;
        ssl_title = R.string.ssl_title;
        ssl_untrusted = R.string.ssl_untrusted;
        success_response = R.string.success_response;
        taxes_apply_estimated = R.string.taxes_apply_estimated;
        taxes_apply_estimated_tz = R.string.taxes_apply_estimated_tz;
        tra_tax_label = R.string.tra_tax_label;
        tra_tax_label_colon = R.string.tra_tax_label_colon;
        transfer_chips_err_title = R.string.transfer_chips_err_title;
        transfer_money_chips_err_title = R.string.transfer_money_chips_err_title;
        transfer_sports_to_casino = R.string.transfer_sports_to_casino;
        transfer_to_sportpesa = R.string.transfer_to_sportpesa;
        transfer_try_smaller_amount = R.string.transfer_try_smaller_amount;
        with_your_current_casino_err = R.string.with_your_current_casino_err;
        withdraw_amount_hint = R.string.withdraw_amount_hint;
        // When this final assignment completes, class initialization ends and every field here has
        // its permanent value.
        za_call = R.string.za_call;
    }
}
