package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.w_2;

import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;

/**
 * A merged view binding. The variant written here holds fragment_reset_pwd_step2, the second step
 * of the password reset: account, code and new password fields, the code-sent and expiry texts,
 * the customer-care panel and the error block. Other layouts add their own constructor and fields.
 */
public final class VerifyIdentityBinding {
    public final View root;

    public SettingsEditText etCode;
    public SettingsEditText etConfirmPwd;
    public SettingsEditText etPhone;
    public SettingsEditText etPwd;
    public ImageView imgShowConfirmPwd;
    public ImageView imgShowPwd;
    public ImageView imgSuccess;
    public LinearLayout llConfirmPwd;
    public LinearLayout llCustomerCareErr;
    public LinearLayout llPhone;
    public LinearLayout llPwd;
    public LinearLayout llRegaCodeSent;
    public RelativeLayout rlRegaCodeSent;
    public TextView tvCustomerEmail;
    public TextView tvCustomerPhone;
    public TextView tvExpiresTime;
    public TextView tvForgotRegaCode;
    public TextView tvIntroduceText;
    public TextView tvRegDetTitle;
    public TextView tvRegaCodeSent;
    public TextView tvRequestRegaCode;
    public TextView tvResendResetCode;
    public TextView tvResetCodeSent;
    public TextView tvResetCodeSentDesc;
    public w_2 vError;

    // The names the reset steps' other readers use for the same views.
    /** The account field (etPhone); passwordInput is the same field. */
    public View usernameField;
    public View passwordInput;
    /** The account field's row (llPhone); container is the same row. */
    public View usernameLayout;
    public View container;
    /** The code block (rlRegaCodeSent); phoneLayout is the same block. */
    public View codeLayout;
    public View phoneLayout;
    /** The introduction text (tvIntroduceText); descriptionView is the same text. */
    public TextView descriptionText;
    public TextView descriptionView;
    /** The "code sent" text (tvRegaCodeSent); hintView is the same text. */
    public View hintText;
    public View hintView;
    /** The code-sent row (llRegaCodeSent). */
    public View spinner;
    /** The reset-code-sent text (tvResetCodeSent). */
    public View errorView;

    public VerifyIdentityBinding(FrameLayout root, SettingsEditText etCode, SettingsEditText etConfirmPwd,
            SettingsEditText etPhone, SettingsEditText etPwd, ImageView imgShowConfirmPwd, ImageView imgShowPwd,
            ImageView imgSuccess, LinearLayout llConfirmPwd, LinearLayout llCustomerCareErr, LinearLayout llPhone,
            LinearLayout llPwd, LinearLayout llRegaCodeSent, RelativeLayout rlRegaCodeSent, TextView tvCustomerEmail,
            TextView tvCustomerPhone, TextView tvExpiresTime, TextView tvForgotRegaCode, TextView tvIntroduceText,
            TextView tvRegDetTitle, TextView tvRegaCodeSent, TextView tvRequestRegaCode, TextView tvResendResetCode,
            TextView tvResetCodeSent, TextView tvResetCodeSentDesc, w_2 vError) {
        this.root = root;
        this.etCode = etCode;
        this.etConfirmPwd = etConfirmPwd;
        this.etPhone = etPhone;
        this.etPwd = etPwd;
        this.imgShowConfirmPwd = imgShowConfirmPwd;
        this.imgShowPwd = imgShowPwd;
        this.imgSuccess = imgSuccess;
        this.llConfirmPwd = llConfirmPwd;
        this.llCustomerCareErr = llCustomerCareErr;
        this.llPhone = llPhone;
        this.llPwd = llPwd;
        this.llRegaCodeSent = llRegaCodeSent;
        this.rlRegaCodeSent = rlRegaCodeSent;
        this.tvCustomerEmail = tvCustomerEmail;
        this.tvCustomerPhone = tvCustomerPhone;
        this.tvExpiresTime = tvExpiresTime;
        this.tvForgotRegaCode = tvForgotRegaCode;
        this.tvIntroduceText = tvIntroduceText;
        this.tvRegDetTitle = tvRegDetTitle;
        this.tvRegaCodeSent = tvRegaCodeSent;
        this.tvRequestRegaCode = tvRequestRegaCode;
        this.tvResendResetCode = tvResendResetCode;
        this.tvResetCodeSent = tvResetCodeSent;
        this.tvResetCodeSentDesc = tvResetCodeSentDesc;
        this.vError = vError;
        this.usernameField = etPhone;
        this.passwordInput = etPhone;
        this.usernameLayout = llPhone;
        this.container = llPhone;
        this.codeLayout = rlRegaCodeSent;
        this.phoneLayout = rlRegaCodeSent;
        this.descriptionText = tvIntroduceText;
        this.descriptionView = tvIntroduceText;
        this.hintText = tvRegaCodeSent;
        this.hintView = tvRegaCodeSent;
        this.spinner = llRegaCodeSent;
        this.errorView = tvResetCodeSent;
    }

    public View getRoot() {
        return root;
    }
}
