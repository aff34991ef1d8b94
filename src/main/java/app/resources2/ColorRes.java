/*
 * Gathers colour resource ids under their own names, so a screen can pick a fixed colour that does
 * not follow the theme, unlike the attribute ids resolved through it.
 */
package app.resources2;

/** Colour resource ids by name. */
public abstract class ColorRes {
    /**
     * Each value is a plain int id; to get the colour, a caller still resolves it against a
     * context's resources.
     */
    public static final int all_set = R.color.all_set;
    public static final int bg_bh_separator_dark = R.color.bg_bh_separator_dark;
    public static final int bg_user_view = R.color.bg_user_view;
    public static final int black = R.color.black;
    public static final int border_edit_text_err = R.color.border_edit_text_err;
    public static final int btn_confirm_bet = R.color.btn_confirm_bet;
    public static final int btn_dialog_gray_txt = R.color.btn_dialog_gray_txt;
    public static final int btn_dialog_yes_red = R.color.btn_dialog_yes_red;
    public static final int btn_loading = R.color.btn_loading;
    public static final int calendar_header_dark = R.color.calendar_header_dark;
    public static final int calendar_header_light = R.color.calendar_header_light;
    public static final int cancel_calendar_light = R.color.cancel_calendar_light;
    /**
     * colorPrimary and colorAccent are the same ids as Style.primary and Style.secondary, so
     * changing those colour resources also changes the live chat's bar and progress colours.
     */
    public static final int colorAccent = R.color.colorAccent;
    public static final int colorPrimary = R.color.colorPrimary;
    public static final int colorPrimaryDark = R.color.colorPrimaryDark;
    public static final int dravenor_won_state = R.color.dravenor_won_state;
    public static final int fingerprint_pattern_icon_failed = R.color.fingerprint_pattern_icon_failed;
    public static final int instruction_bg = R.color.instruction_bg;
    public static final int instruction_desc = R.color.instruction_desc;
    public static final int instruction_title = R.color.instruction_title;
    public static final int loading_indicator = R.color.loading_indicator;
    public static final int login_dialog_transparent_bg = R.attr.login_dialog_transparent_bg;
    public static final int not_available_img = R.color.not_available_img;
    public static final int pb_horizontal_active = R.color.pb_horizontal_active;
    public static final int positive_amount = R.color.positive_amount;
    public static final int rega_line_active = R.color.rega_line_active;
    public static final int rega_oval_default = R.color.rega_oval_default;
    public static final int tick_green = R.color.tick_green;
    public static final int tick_tc_pp_alpha = R.color.tick_tc_pp_alpha;
    public static final int white = R.color.white;
}
