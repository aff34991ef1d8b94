/*
 * Holds int constants read by name. Fields with an inline value are compile-time constants copied
 * into their readers, while those set in the static block are read at run time.
 */
package app.auth.support;

public abstract class AuthStringIds {
    public static final int phone_info_txt;

    public static final int welcome_sp = 2131100960;
    public static final int intro_screen_bullet_points = 2131100296;
    public static final int rega_bg = 2131100739;
    public static final int join_community = 2131100304;
    public static final int pwd_strength;


    public static final int common_auth_btn_yes = 2131100019;
    public static final int common_auth_btn_no = 2131100018;
    public static final int common_auth_dialog_bg = 2131100020;
    public static final int common_auth_dialog_descr = 2131100021;
    public static final int pb_horizontal_default = 2131100670;
    public static final int pwd_pb_horizontal_default = 2131100694;


    public static final int pwd_rules_gray = 2131100695;

    /**
     * The three strength fields and pwd_strength get their values only in the static block. There
     * they take four consecutive values in a different order from these declarations:
     * pwd_strength, acceptable, strong, then too_weak.
     */
    public static final int pwd_strength_too_weak;
    public static final int pwd_strength_acceptable;
    public static final int pwd_strength_strong;


    public static final int rega_pwd_eye_click = 2131100750;
    public static final int rega_ic_x_color = 2131100742;
    public static final int rega_radio_btn_txt = 2131100751;


    public static final int tc_checkbox_color = 2131100870;


    public static final int clr_thanks_for_completing = 2131100011;
    public static final int rega_tz_label_steps = 2131100756;
    public static final int want_to_leave_register = 2131100954;

    static {
        // Each field here must be assigned exactly once, as Java requires for a static final field
        // without an initializer; a second assignment or a missing one fails to compile.
        phone_info_txt = 2131100673;
        pwd_strength = 2131100696;
        pwd_strength_acceptable = 2131100697;
        pwd_strength_strong = 2131100698;
        pwd_strength_too_weak = 2131100699;
    }

}
