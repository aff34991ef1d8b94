/*
 * Re-exports layout ids of the app's R class as plain int constants. Each field is initialised
 * from the R.layout field of the same name, so removing or renaming a layout file makes
 * compilation fail here first. The class holds no state and has no methods.
 */
package app.auth.support;

import com.evtario.sportpesa.casino.iom.R;

/**
 * Holder of the layouts that the account, login and registration screens use.
 */
public final class LayoutRes {
    /**
     * Each value is an R.layout id, usable wherever Android expects a layout resource.
     */
    public static final int activity_forgot_user = R.layout.activity_forgot_user;
    /**
     * Three registration layouts sit side by side; choosing among them is left to the screen,
     * since nothing in this class relates them.
     */
    public static final int activity_registration = R.layout.activity_registration;
    public static final int activity_registration_iom = R.layout.activity_registration_iom;
    public static final int activity_registration_ke_and_za = R.layout.activity_registration_ke_and_za;
    public static final int activity_reset_password = R.layout.activity_reset_password;
    public static final int activity_start_playing = R.layout.activity_start_playing;
    public static final int activity_successfully_reset_pass = R.layout.activity_successfully_reset_pass;
    public static final int activity_successfully_set_username = R.layout.activity_successfully_set_username;
    public static final int adapter_divider_language = R.layout.adapter_divider_language;
    public static final int custom_password_hint_item = R.layout.custom_password_hint_item;
    /**
     * This entry sits out of the name order of its neighbours; order in this class carries no
     * meaning, since every field is read by name.
     */
    public static final int inc_error_banner = R.layout.inc_error_banner;
    public static final int dialog_fragment_help = R.layout.dialog_fragment_help;
    public static final int dialog_fragment_tc = R.layout.dialog_fragment_tc;
    public static final int dialog_yes_no_auth = R.layout.dialog_yes_no_auth;
    public static final int fragment_change_language = R.layout.fragment_change_language;
    public static final int fragment_change_password = R.layout.fragment_change_password;
    public static final int fragment_complete_profile = R.layout.fragment_complete_profile;
    /**
     * Edit-account has a plain layout and two suffixed ones, like registration above.
     */
    public static final int fragment_edit_account = R.layout.fragment_edit_account;
    public static final int fragment_edit_account_iom = R.layout.fragment_edit_account_iom;
    public static final int fragment_edit_account_ke = R.layout.fragment_edit_account_ke;
    public static final int fragment_edit_avatar = R.layout.fragment_edit_avatar;
    public static final int fragment_fingerprint_dialog = R.layout.fragment_fingerprint_dialog;
    public static final int fragment_pattern_dialog = R.layout.fragment_pattern_dialog;
    /**
     * Each registration step's fragment layout has its own field; a new step layout that screens
     * must reach through this holder needs a matching field here.
     */
    public static final int fragment_rega_account = R.layout.fragment_rega_account;
    public static final int fragment_rega_account_iom = R.layout.fragment_rega_account_iom;
    public static final int fragment_rega_intro = R.layout.fragment_rega_intro;
    public static final int fragment_rega_password = R.layout.fragment_rega_password;
    public static final int fragment_rega_personal_dets_iom = R.layout.fragment_rega_personal_dets_iom;
    public static final int fragment_rega_phone = R.layout.fragment_rega_phone;
    public static final int fragment_rega_rafiki_tz = R.layout.fragment_rega_rafiki_tz;
    public static final int fragment_rega_tc = R.layout.fragment_rega_tc;
    public static final int fragment_rega_type_of_id = R.layout.fragment_rega_type_of_id;
    public static final int fragment_rega_id_number = R.layout.fragment_rega_id_number;
    public static final int fragment_rega_verify_account_za = R.layout.fragment_rega_verify_account_za;
    public static final int fragment_rega_verify_id = R.layout.fragment_rega_verify_id;
    public static final int fragment_rega_verify_id_za = R.layout.fragment_rega_verify_id_za;
    /**
     * The code-request layout comes in two forms, a fragment and a dialog, each with its own id.
     */
    public static final int fragment_request_code = R.layout.fragment_request_code;
    public static final int fragment_request_code_dialog = R.layout.fragment_request_code_dialog;
    public static final int fragment_reset_pwd_step2 = R.layout.fragment_reset_pwd_step2;
    public static final int fragment_settings = R.layout.fragment_settings;
    public static final int fragment_tc_content = R.layout.fragment_tc_content;
    public static final int fragment_verify_identity = R.layout.fragment_verify_identity;
    /**
     * Like inc_error_banner, an inc_ layout listed among the screen layouts.
     */
    public static final int inc_avatars = R.layout.inc_avatars;
    /**
     * The last two entries follow no name order either, so new fields can go anywhere.
     */
    public static final int activity_successfully_set = R.layout.activity_successfully_set;
    public static final int activity_account_blocked = R.layout.activity_account_blocked;
}
