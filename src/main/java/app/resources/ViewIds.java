/*
 * Holds view ids as literal int constants, listed in no numeric or alphabetical order. Each is a
 * compile-time constant, so its number is copied into every class that reads it and has to match
 * the id the resource build gives that view. Nothing in the type stops one of these ints from
 * being passed where a layout, string or drawable id is expected.
 */
package app.resources;

/**
 * View resource ids.
 */
public abstract class ViewIds {

    /**
     * cl_parent (2131362027) and fl_parent (2131362177) further down are distinct ids. The shared
     * word in their names does not make them interchangeable.
     */
    public static final int cl_parent = 2131362027;

    public static final int img_rafiki_card = 2131362315;

    public static final int img_rafiki_user = 2131362317;

    public static final int tv_rafiki_title = 2131363202;

    /**
     * tv_rafiki_username (2131363204) and tv_rafiki_user (2131363203) are separate ids one apart.
     * Using the wrong one still compiles but refers to a different view.
     */
    public static final int tv_rafiki_username = 2131363204;

    public static final int tv_rafiki_user = 2131363203;

    public static final int tv_rafiki_code = 2131363198;

    public static final int tv_rafiki_text = 2131363201;

    public static final int tv_rafiki_desc = 2131363199;

    public static final int tv_amount = 2131363057;

    public static final int img_people = 2131362308;

    public static final int tv_num_invitation = 2131363178;

    public static final int rl_rafiki_card = 2131362833;

    public static final int cl_rafiki_card = 2131362031;

    public static final int ll_rafikis_desc = 2131362451;

    public static final int ll_rafiki_header = 2131362449;

    /**
     * The four toolbar ids are distinct values: tb_rafiki 2131362952, tb_responsible_gaming
     * 2131362953, tb_support 2131362955 and tb_term_and_conditions 2131362956.
     */
    public static final int tb_rafiki = 2131362952;

    public static final int img_arrow = 2131362250;

    public static final int tv_title = 2131363242;

    public static final int ll_item = 2131362426;

    public static final int ll_user = 2131362474;

    public static final int tv_change_lang_label = 2131363075;

    public static final int rl_change_language = 2131362823;

    public static final int img_payments = 2131362296;

    public static final int v_legal = 2131363304;

    public static final int tv_current_language = 2131363093;

    public static final int tv_social_networks = 2131363229;

    public static final int img_sp_or_casino = 2131362332;

    public static final int img_type_data = 2131362337;

    public static final int img_type_link = 2131362338;

    public static final int ll_language_items = 2131362428;

    public static final int ll_sp_score_app = 2131362459;

    public static final int ll_partners = 2131362440;

    public static final int v_po_box = 2131363318;

    public static final int v_tc = 2131363344;

    public static final int v_privacy = 2131363319;

    public static final int v_responsible_games = 2131363324;

    public static final int v_bet_tc = 2131363282;

    public static final int v_rafiki_promo = 2131363323;

    public static final int v_promo_tc = 2131363321;

    public static final int v_national_gambling = 2131363313;

    public static final int v_trust = 2131363345;

    public static final int v_how_to_play = 2131363301;

    public static final int v_sp_news = 2131363340;

    public static final int v_support = 2131363342;

    public static final int v_not_available = 2131363314;

    public static final int tv_more_fun_label = 2131363170;

    public static final int tv_more_apps = 2131363169;

    /**
     * wv_responsible_gaming (2131363403) and wv_terms_and_conditions (2131363404) differ by one,
     * so a typo between them still yields a valid-looking id.
     */
    public static final int wv_responsible_gaming = 2131363403;

    public static final int tb_responsible_gaming = 2131362953;

    public static final int wv_terms_and_conditions = 2131363404;

    public static final int tb_term_and_conditions = 2131362956;

    public static final int tv_pobox = 2131363189;

    public static final int tb_support = 2131362955;

    public static final int v_email_address = 2131363293;

    public static final int tv_email_address_title = 2131363108;

    public static final int v_website = 2131363347;

    public static final int v_faq = 2131363296;

    public static final int v_live_chat = 2131363308;

    public static final int v_separator_over_rafiki = 2131363334;

    public static final int v_licence = 2131363305;

    public static final int ll_footer_imgs = 2131362416;

    public static final int v_number1_help = 2131363315;

    public static final int v_number2_help = 2131363316;

    public static final int fl_parent = 2131362177;

    public static final int fl_web_view = 2131362178;

    public static final int tv_version = 2131363265;

    public static final int tv_long = 2131363163;

    public static final int v_about_us = 2131363279;

    public static final int v_general_rules = 2131363299;

    public static final int v_casino_rules = 2131363284;

    public static final int v_youtube = 2131363348;

    public static final int v_instagram = 2131363303;

    public static final int v_twitter = 2131363346;

    public static final int v_financial_intelligence = 2131363297;

    public static final int v_facebook = 2131363295;

    public static final int ll_sp_or_casino = 2131362458;

    public static final int tv_sp_or_casino = 2131363231;

    public static final int ll_partners_imgs = 2131362441;

    public static final int ll_logout = 2131362431;

    public static final int ll_more_fun = 2131362433;

    public static final int ll_more_apps = 2131362432;

    /**
     * ll_sp_score_app_no_casino (2131362460) is one above ll_sp_score_app (2131362459). The two
     * names never refer to the same view id.
     */
    public static final int ll_sp_score_app_no_casino = 2131362460;

    /**
     * Each separator below is one above the id whose name it extends; for example, v_support is
     * 2131363342 and v_support_separator is 2131363343. The exception in naming is
     * v_privacy_tc_separator, whose value 2131363320 is one above v_privacy at 2131363319.
     */
    public static final int v_live_chat_separator = 2131363309;

    public static final int v_support_separator = 2131363343;

    public static final int v_promo_tc_separator = 2131363322;

    public static final int v_bet_tc_separator = 2131363283;

    public static final int v_casino_rules_separator = 2131363285;

    public static final int v_general_rules_separator = 2131363300;

    public static final int v_how_to_play_separator = 2131363302;

    public static final int v_privacy_tc_separator = 2131363320;

    public static final int v_about_us_separator = 2131363280;

    public static final int v_responsible_games_separator = 2131363325;

}
