/*
 * Holds named int constants in one place for other code to reference. Every field except two is
 * initialized inline, making it a compile-time constant that javac copies into each class that
 * reads it, so changing a value here requires recompiling those classes. CommonThemeFinix and
 * logged_menu_animation are instead blank finals assigned in the static block at the end; they are
 * read from this class at run time and cannot serve as case labels in a switch.
 */
package app.resources2;

/**
 * Every member is static, so code reads the values through the class name and never needs an
 * instance.
 */
public abstract class AppResourceIds {
    /**
     * Each inline value here is a constant variable; reading it does not trigger initialization of
     * this class, because the value is already in the caller's bytecode.
     */
    public static final int AppBaseTheme = 2131951625;
    public static final int CommonThemeDark = 2131951851;
    public static final int CommonThemeLight = 2131951853;
    /**
     * Blank final: the compiler requires exactly one assignment, which the static block provides;
     * assigning it again, or removing that line, fails to compile.
     */
    public static final int CommonThemeFinix;
    public static final int MySnackbar = 2131951894;

    public static final int BottomSheetDialog = 2131951845;
    public static final int BottomTabLayout = 2131951846;
    public static final int BottomTabLayoutTextStyle = 2131951847;
    /**
     * TopHomeTabLayout, TopTabLayout and TopTabLayoutTextStyle take three consecutive values, as
     * do the three Bottom entries above.
     */
    public static final int TopHomeTabLayout = 2131952180;
    public static final int TopTabLayout = 2131952181;
    public static final int TopTabLayoutTextStyle = 2131952182;

    public static final int MarketsPopupMenu = 2131951883;
    public static final int MarketPopupMenuTxt = 2131951882;

    public static final int SwitchColor = 2131951953;
    public static final int LoginCheckboxStyle = 2131951872;
    public static final int bh_filter_checkboxStyle = 2131952371;

    public static final int WW = 2131952184;
    public static final int WM = 2131952183;
    public static final int MW = 2131951881;
    public static final int MM = 2131951880;

    /**
     * The eight LL_ values are consecutive, from LL_MM_H at 2131951859 up to LL_WW_V at
     * 2131951866, so each is one more than the line below it.
     */
    public static final int LL_WW_V = 2131951866;
    public static final int LL_WW_H = 2131951865;
    public static final int LL_WM_V = 2131951864;
    public static final int LL_WM_H = 2131951863;
    public static final int LL_MW_V = 2131951862;
    public static final int LL_MW_H = 2131951861;
    public static final int LL_MM_V = 2131951860;
    public static final int LL_MM_H = 2131951859;

    /**
     * Like CommonThemeFinix, declared without a value and set in the static block, so it is not a
     * compile-time constant.
     */
    public static final int logged_menu_animation;

    public static final int settings_item_txt = 2131952471;
    public static final int settings_title = 2131952472;

    public static final int toolbar = 2131952480;
    public static final int toolbar_main = 2131952483;

    public static final int infinite_progress_horizontal = 2131952414;
    public static final int progress_bar = 2131952451;

    public static final int transactions_txt = 2131952486;
    public static final int user_menu_item = 2131952512;
    public static final int status_user_img = 2131952474;
    public static final int status_user_txt = 2131952475;
    public static final int pending_withdraw_txt = 2131952447;
    public static final int more_title = 2131952436;
    public static final int rb_sw_menu_item = 2131952456;

    public static final int hakikisha_info_value = 2131952397;
    public static final int hakikisha_info_label = 2131952396;
    public static final int quick_deposit_info_title = 2131952453;
    public static final int quick_deposit_info_desc = 2131952452;
    public static final int tv_spinner = 2131952500;

    /* DIALOGS */
    public static final int btn_dialog_yes_no = 2131952379;
    public static final int dialog_title = 2131952393;
    public static final int dialog_desc = 2131952392;
    public static final int rb_dialog = 2131952455;
    public static final int cb_rb_dialog = 2131952389;
    public static final int v_separator_diag = 2131952513;
    public static final int cancel_dialog_btn = 2131952388;

    public static final int img_success_bs = 2131952411;
    public static final int tv_success_bs = 2131952501;
    public static final int tv_success_bs_desc = 2131952502;
    public static final int ll_betslip_item = 2131952416;
    public static final int rafiki_txt = 2131952454;
    public static final int cl_input_filter_bh = 2131952390;
    public static final int img_betslip_err = 2131952400;
    public static final int ll_betslip_err = 2131952415;
    public static final int tv_betslip_err = 2131952487;
    public static final int bottomSheetStyleWrapper = 2131952375;
    public static final int btn_main = 2131952381;
    public static final int btn_main_vise_versa = 2131952382;
    public static final int img_upload = 2131952413;
    public static final int tv_upload_img   = 2131952507;
    /**
     * btn_odds_filter through btn_odds_filter_multi cover 2131952384 to 2131952387 with no gaps,
     * though they are listed out of order.
     */
    public static final int btn_odds_filter = 2131952384;
    public static final int btn_odds_filter_title = 2131952387;
    public static final int btn_odds_filter_odd = 2131952386;
    public static final int btn_odds_filter_multi = 2131952385;
    public static final int btn_apply_filter = 2131952377;
    public static final int btn_clear_filter = 2131952378;
    public static final int bh_filter_arrow_dropdown = 2131952370;
    public static final int bh_filter_text = 2131952372;
    public static final int bh_filter_text_hint = 2131952373;
    public static final int bh_text = 2131952374;
    public static final int tv_files_allowed = 2131952497;


    public static final int toolbar_activity = 2131952481;
    public static final int withdraw_bt_et = 2131952514;
    public static final int btn_funds = 2131952380;
    public static final int rega_et = 2131952461;
    public static final int new_rega_et = 2131952437;
    public static final int login_et = 2131952425;
    public static final int respass_et = 2131952469;
    public static final int shadow_card = 2131952473;
    public static final int et_edit_acc = 2131952394;
    public static final int img_edit_acc = 2131952406;
    public static final int ll_edit_acc = 2131952419;
    public static final int ll_copy = 2131952417;
    public static final int tv_copy = 2131952488;
    public static final int img_copy = 2131952403;
    public static final int tv_link_value_share = 2131952499;
    public static final int tv_ver_id_ww = 2131952509;
    public static final int tv_ver_id_mw = 2131952508;
    public static final int tv_ver_id_za_mw = 2131952510;
    public static final int img_create_avatar = 2131952404;
    public static final int img_picture = 2131952409;
    public static final int res_pass_div = 2131952467;
    public static final int res_pass_title = 2131952468;
    public static final int ic_show_pass = 2131952399;
    public static final int ic_res_pass = 2131952398;
    public static final int img_show_pwd = 2131952410;
    public static final int img_tick = 2131952412;
    public static final int tv_title_date = 2131952506;
    public static final int tv_date = 2131952489;
    public static final int ll_date_trans = 2131952418;
    public static final int ll_transaction_info = 2131952422;
    public static final int btn_new_rega_button = 2131952383;
    public static final int img_info = 2131952407;

    public static final int img_check_jp2020 = 2131952401;

    public static final int img_partner = 2131952408;

    public static final int ll_success_bs = 2131952421;
    public static final int tv_success_transfer_chips_lbl = 2131952504;
    public static final int tv_success_transfer_chips_lbl_left = 2131952505;
    public static final int tv_success_transfer_chips = 2131952503;
    public static final int tv_withdraw = 2131952511;
    public static final int dialog_btn = 2131952391;
    public static final int ll_more_block = 2131952420;

    // Withdraw Verification
    public static final int ll_ver_id = 2131952423;
    public static final int withdraw_ver_label = 2131952516;
    public static final int withdraw_ver_btn = 2131952515;
    public static final int withdraw_ver_txt = 2131952517;
    public static final int tv_err_ver = 2131952493;
    public static final int filter_spinner = 2131952395;
    public static final int tv_filter_label = 2131952498;


    public static final int toolbar_fragment = 2131952482;
    public static final int tv_error_title = 2131952495;
    public static final int tv_error_desc = 2131952494;
    public static final int tv_err = 2131952492;
    public static final int trans_fund_btn = 2131952485;
    public static final int toolbar_title = 2131952484;
    public static final int tv_error_title_fg = 2131952496;

    public static final int JPTopTabLayout = 2131951858;
    public static final int Toolbar_TitleText = 2131952179;
    public static final int add_img_txt = 2131952369;
    public static final int img_close = 2131952402;
    public static final int img_deposit_f = 2131952405;
    public static final int tv_deposit_desc = 2131952490;
    public static final int tv_deposit_title = 2131952491;

    static {
        // Runs once, when the class is first initialized, for example on first access to
        // CommonThemeFinix or logged_menu_animation; reading an inline constant alone does not run
        // it.
        CommonThemeFinix = 2131951852;
        logged_menu_animation = 2131952424;
    }
}
