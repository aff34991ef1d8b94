/*
 * Holds int constants for drawable-named entries, with no instances or methods; callers read the
 * fields directly. Fields given a value on their declaration line are compile-time constants, so
 * Java copies those values into every class that reads them. The rest get their values in the
 * static block below, are not constants in that sense, and are read at run time once the class has
 * initialized.
 */
package app.auth.support;

public abstract class AuthDrawableIds {
    public static final int ic_rega_casino_offering = 2131231172;
    /**
     * Declared without a value here; the static block assigns it, as it does every field below
     * that has no initializer.
     */
    public static final int bg_shape_oval_register;
    public static final int ic_rega_timer = 2131231178;
    public static final int ic_rega_live_statistics = 2131231175;
    public static final int ic_rega_create_own_bets = 2131231174;
    public static final int ic_rega_the_best_odds = 2131231177;
    public static final int btn_login_with_fingerprint_pattern_finix;
    public static final int btn_login_with_fingerprint_pattern;
    public static final int bg_pb_horizontal = 2131230875;
    public static final int bg_pb_horizontal_pwd_acceptable;
    public static final int bg_pb_horizontal_pwd_strong;
    public static final int bg_rounded_dormant_auth_dialog = 2131230894;
    public static final int bg_pb_horizontal_pwd_weak;
    public static final int bg_rounded_common_auth_dialog = 2131230889;
    public static final int btn_auth_confirm_yes = 2131230937;
    public static final int btn_auth_confirm_no = 2131230936;
    public static final int bg_shape_avatar_selected = 2131230905;
    public static final int bg_rounded_rega_textview = 2131230896;

    public static final int ic_pwd_show_white;

    public static final int ic_pwd_hide;
    public static final int ic_pwd_hide_white;
    public static final int ic_pwd_show;
    public static final int ic_fingerprint_finix = 2131231115;
    public static final int ic_fingerprint;
    public static final int ic_pattern_finix;
    public static final int ic_pattern;
    public static final int ic_upload;
    public static final int ic_file;
    public static final int ic_application = 2131231060;

    static {
        // These assignments sit in a static initializer, so changing one reaches readers without
        // recompiling them, while changing an inline value needs every reading class rebuilt.
        bg_pb_horizontal_pwd_acceptable = 2131230876;
        bg_pb_horizontal_pwd_strong = 2131230877;
        bg_pb_horizontal_pwd_weak = 2131230878;
        bg_shape_oval_register = 2131230909;
        btn_login_with_fingerprint_pattern = 2131230973;
        btn_login_with_fingerprint_pattern_finix = 2131230974;
        ic_file = 2131231110;
        ic_fingerprint = 2131231114;
        ic_pattern = 2131231152;
        ic_pattern_finix = 2131231153;
        ic_pwd_hide = 2131231160;
        ic_pwd_hide_white = 2131231161;
        ic_pwd_show = 2131231162;
        ic_pwd_show_white = 2131231163;
        ic_upload = 2131231205;
    }

}
