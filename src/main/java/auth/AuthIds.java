/*
 * Names the password reset screens' view ids. Each field takes the value of the R.id field with
 * the same name, so screens can refer to them from this package.
 */
package auth;

import com.evtario.sportpesa.casino.iom.R;

/**
 * Holder of the view ids of the password reset screens.
 */
public final class AuthIds {
    public static final int btn_no = R.id.btn_no;
    public static final int btn_yes = R.id.btn_yes;
    public static final int et_phone = R.id.et_phone;
    public static final int et_pin = R.id.et_pin;
    /**
     * The ZA ID input has its own row (ll_za_id) and separator (v_separator_za_id), apart from the
     * phone row's ll_et and v_separator.
     */
    public static final int et_za_id = R.id.et_za_id;
    public static final int ll_err = R.id.ll_err;
    public static final int ll_et = R.id.ll_et;
    public static final int ll_pin = R.id.ll_pin;
    public static final int ll_za_id = R.id.ll_za_id;
    public static final int tv_already_have = R.id.tv_already_have;
    /**
     * The error block's title and description ids sit beside ll_err, which holds them.
     */
    public static final int tv_desc_err = R.id.tv_desc_err;
    public static final int tv_introduce_text = R.id.tv_introduce_text;
    public static final int tv_reg_det_title = R.id.tv_reg_det_title;
    public static final int tv_sms_will_send = R.id.tv_sms_will_send;
    public static final int tv_title_err = R.id.tv_title_err;
    public static final int v_separator = R.id.v_separator;
    public static final int v_separator_za_id = R.id.v_separator_za_id;
}
