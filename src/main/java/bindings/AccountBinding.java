/*
 * Holds the first registration page's views, storing each one twice where a form name exists, so
 * code using the layout ids and code using the form names reach the same view objects. The
 * constructor takes the views in a fixed order and assigns the aliases from the same arguments, so
 * no alias can point at a different view than its id field.
 */
package bindings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;

/**
 * The views of the first registration page (fragment_registration: phone number, password, ID and
 * referral number), under their ids and, for the registration's click listener and the password
 * watcher, under the form names they read.
 */
public final class AccountBinding {
    public final FrameLayout root;
    public final CheckBox cb_remember;
    public final SettingsEditText et_confirm_pwd;
    public final SettingsEditText et_id_number;
    public final SettingsEditText et_phone;
    public final SettingsEditText et_pwd;
    public final SettingsEditText et_rafiki_number;
    public final ImageView img_help_rfiki_btn;
    public final ImageView img_show_confirm_pwd;
    public final ImageView img_show_pwd;
    public final LinearLayout ll_id_number;
    public final LinearLayout ll_rafiki_field;
    public final LinearLayout ll_rafiki_title;
    public final LinearLayout ll_type_id_number;
    public final RadioButton rb_passport;
    public final RadioButton rb_za_id;
    public final TextView tv_already_have;
    public final TextView tv_passport_advertisement;
    public final View v_separator_id_number;

    // The same views under the form names.
    public final SettingsEditText usernameField;
    /**
     * Both this and passwordInput hold et_pwd, so text set through either name shows in the one
     * field.
     */
    public final SettingsEditText passwordField;
    public final SettingsEditText passwordInput;
    public final SettingsEditText confirmPasswordField;
    public final SettingsEditText idNumberField;
    public final SettingsEditText referralField;
    /**
     * Holds cb_remember, so a terms check through this name reads the remember box and not a
     * separate box.
     */
    public final CheckBox termsCheckBox;

    /**
     * Several parameters share a type, so passing them out of order still compiles but binds views
     * under the wrong names; the order mirrors the field list.
     */
    public AccountBinding(FrameLayout root, CheckBox cbRemember, SettingsEditText etConfirmPwd, SettingsEditText etIdNumber,
            SettingsEditText etPhone, SettingsEditText etPwd, SettingsEditText etRafikiNumber, ImageView imgHelpRafiki,
            ImageView imgShowConfirmPwd, ImageView imgShowPwd, LinearLayout llIdNumber, LinearLayout llRafikiField,
            LinearLayout llRafikiTitle, LinearLayout llTypeIdNumber, RadioButton rbPassport, RadioButton rbZaId,
            TextView tvAlreadyHave, TextView tvPassportAdvertisement, View vSeparatorIdNumber) {
        // No argument is checked for null, and a missing view is stored as null under both of its
        // names.
        this.root = root;
        this.cb_remember = cbRemember;
        this.et_confirm_pwd = etConfirmPwd;
        this.et_id_number = etIdNumber;
        this.et_phone = etPhone;
        this.et_pwd = etPwd;
        this.et_rafiki_number = etRafikiNumber;
        this.img_help_rfiki_btn = imgHelpRafiki;
        this.img_show_confirm_pwd = imgShowConfirmPwd;
        this.img_show_pwd = imgShowPwd;
        this.ll_id_number = llIdNumber;
        this.ll_rafiki_field = llRafikiField;
        this.ll_rafiki_title = llRafikiTitle;
        this.ll_type_id_number = llTypeIdNumber;
        this.rb_passport = rbPassport;
        this.rb_za_id = rbZaId;
        this.tv_already_have = tvAlreadyHave;
        this.tv_passport_advertisement = tvPassportAdvertisement;
        this.v_separator_id_number = vSeparatorIdNumber;
        // Aliases are set last, from the same arguments, so each form name points at the view its
        // id field holds: usernameField is the phone field and referralField the rafiki number.
        this.usernameField = etPhone;
        this.passwordField = etPwd;
        this.passwordInput = etPwd;
        this.confirmPasswordField = etConfirmPwd;
        this.idNumberField = etIdNumber;
        this.referralField = etRafikiNumber;
        this.termsCheckBox = cbRemember;
    }
}
