/*
 * Names the string resources of the password reset screens, each an alias of the R.string field
 * with the same name.
 */
package auth;

import com.evtario.sportpesa.casino.iom.R;

/**
 * Holder of the string resources of the password reset screens.
 */
public final class AuthStrings {
    public static final int descript_reset_pass = R.string.descript_reset_pass;
    /**
     * Both descriptions are kept; the code that reads them chooses between the plain and the _iom
     * text.
     */
    public static final int descript_reset_pass_iom = R.string.descript_reset_pass_iom;
    public static final int field_required = R.string.field_required;
    public static final int label_username = R.string.label_username;
    public static final int phone_format_err = R.string.phone_format_err;
    public static final int reset_pwd_title = R.string.reset_pwd_title;
    public static final int sms_will_be_sent = R.string.sms_will_be_sent;
    /**
     * A second form of the SMS notice sits beside sms_will_be_sent.
     */
    public static final int sms_will_be_sent_url = R.string.sms_will_be_sent_url;
}
