package app.flows;

import app.auth.support.StringRes;
import app.config3.CountryConfig;
import app.ui3.ValueUtils;

/**
 * The username (or phone number) and password typed into a login form, with their checks. Each
 * check returns 0 when the value is fine, otherwise the string resource of the error.
 */
public class LoginParams {
    /** Shortest accepted password. */
    public static final int MIN_PASSWORD_LENGTH = 4;

    private String usr = "";
    private String pwd = "";

    public String getUsr() { return usr; }
    public void setUsr(String usr) { this.usr = usr == null ? "" : usr.trim(); }
    public String getPwd() { return pwd; }
    public void setPwd(String pwd) { this.pwd = pwd == null ? "" : pwd; }

    public int validateUsr() {
        return checkUsr(usr);
    }

    public int validatePwd() {
        return checkPwd(pwd);
    }

    /** IoM logs in with a username, the other countries with a phone number of 9 to 12 digits. */
    public static int checkUsr(String usr) {
        if (!ValueUtils.isNotBlank(usr)) {
            return StringRes.field_required;
        }
        if (!CountryConfig.isIom() && !usr.trim().matches("\\+?\\d{9,12}")) {
            return StringRes.err_phone_number_invalid;
        }
        return 0;
    }

    public static int checkPwd(String pwd) {
        if (pwd == null || pwd.isEmpty()) {
            return StringRes.err_password_empty;
        }
        return pwd.length() < MIN_PASSWORD_LENGTH ? StringRes.character_long : 0;
    }

    /** The repeated password must be given and equal the password. */
    public static int checkConfirmPwd(String pwd, String confirm) {
        if (confirm == null || confirm.isEmpty()) {
            return StringRes.field_required;
        }
        return confirm.equals(pwd) ? 0 : StringRes.err_passwords_do_not_match;
    }
}
