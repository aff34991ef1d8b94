/*
 * Gathers theme attribute ids from the generated R class under their own names, so a colour is
 * looked up through the active theme rather than fixed; each theme can map one attribute to its
 * own colour.
 */
package app.resources2;

import com.evtario.sportpesa.casino.iom.R;

/** Theme attributes of the app's colours; read with ThemeUtils.resolveThemeData. */
public final class ColorIds {

    /**
     * These are attribute ids, not colour ids: passing one straight to a lookup that expects a
     * colour resource id does not give the themed colour, so it must first be resolved against the
     * current theme.
     */
    public static final int all_set = R.attr.all_set;
    public static final int bg_shadow = R.attr.bg_shadow;
    public static final int bg_shadow_dialog = R.attr.bg_shadow_dialog;
    public static final int bg_upload_img = R.attr.bg_upload_img;
    public static final int bg_upload_img_empty = R.attr.bg_upload_img_empty;
    public static final int btn_confirm_bet = R.attr.btn_confirm_bet;
    public static final int btn_dialog_confirm = R.attr.btn_dialog_confirm;
    public static final int btn_logged_menu_bottom = R.attr.btn_logged_menu_bottom;
    public static final int btn_logged_menu_rect = R.attr.btn_logged_menu_rect;
    public static final int btn_logged_menu_top = R.attr.btn_logged_menu_top;
    public static final int calendar_cancel_color = R.attr.calendar_cancel_color;
    public static final int calendar_color = R.attr.calendar_color;
    public static final int cb_text = R.attr.cb_text;
    public static final int link = R.attr.link;
    public static final int logged_menu_text = R.attr.logged_menu_text;
    public static final int negative_amount = R.attr.negative_amount;
    public static final int not_available_title = R.attr.not_available_title;
    public static final int rega_oval_active = R.attr.rega_oval_active;
    public static final int rega_oval_line = R.attr.rega_oval_line;
    public static final int reset_filters = R.attr.reset_filters;
    public static final int settings_logout = R.attr.settings_logout;
    public static final int toolbarBg = R.attr.toolbarBg;
    public static final int tooltip_funds_bg_rounded = R.attr.tooltip_funds_bg_rounded;

    /**
     * The private constructor keeps the class a holder of constants; nothing creates an instance.
     */
    private ColorIds() {
    }
}
