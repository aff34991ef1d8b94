/*
 * Holds the views of the code step as final fields, filled once by the constructor from arguments
 * in parameter order. The last four assignments copy the code, phone and ID fields and the code
 * layout into form-name fields, so both names refer to the same objects. Nothing is looked up or
 * checked here, so a null argument leaves its field and any alias null.
 */
package bindings;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.w_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;

/**
 * The views of South Africa's code step (fragment_rega_verify_account_za), under their ids and,
 * for the click listener and the request-code dialog, under the form names they read.
 */
public final class RegistrationZaBinding {
    /**
     * Every field is final and set only in the constructor, so the instance never changes which
     * views it refers to.
     */
    public final FrameLayout root;
    public final Button btnNextStep;
    public final ConstraintLayout clInputPhone;
    public final ConstraintLayout clRegaCode;
    public final ConstraintLayout clZaIdOrPassport;
    public final SettingsEditText etCode;
    public final SettingsEditText etPhone;
    public final SettingsEditText etZaIdOrPassport;
    public final LinearLayout llCustomerCareErr;
    public final LinearLayout llRegaCodeSent;
    public final TextView tvCodeErr;
    public final TextView tvCountryCode;
    public final TextView tvCustomerCareErr;
    public final TextView tvCustomerEmail;
    public final TextView tvCustomerPhone;
    public final TextView tvForgotRegaCode;
    public final TextView tvIdentificationNumber;
    public final TextView tvInputHintPhone;
    public final TextView tvInputHintRegaCode;
    public final TextView tvInputHintZaIdOrPassport;
    public final TextView tvPhoneErr;
    public final TextView tvRequestRegaCode;
    public final TextView tvUWillReceive;
    public final TextView tvZaIdOrPassportErr;
    public final w_2 vError;

    // The same views under the form names.
    public final SettingsEditText otpInput;
    public final SettingsEditText phoneInput;
    public final SettingsEditText idNumberInput;
    /**
     * Same object as clRegaCode, the code input's container.
     */
    public final ConstraintLayout otpLayout;

    /**
     * Takes 25 views in the order of the fields above and performs no null checks. A swapped pair
     * of same-typed arguments, such as two TextViews, would compile and bind the wrong view.
     */
    public RegistrationZaBinding(FrameLayout root, Button btnNextStep, ConstraintLayout clInputPhone,
            ConstraintLayout clRegaCode, ConstraintLayout clZaIdOrPassport, SettingsEditText etCode,
            SettingsEditText etPhone, SettingsEditText etZaIdOrPassport, LinearLayout llCustomerCareErr,
            LinearLayout llRegaCodeSent, TextView tvCodeErr, TextView tvCountryCode, TextView tvCustomerCareErr,
            TextView tvCustomerEmail, TextView tvCustomerPhone, TextView tvForgotRegaCode,
            TextView tvIdentificationNumber, TextView tvInputHintPhone, TextView tvInputHintRegaCode,
            TextView tvInputHintZaIdOrPassport, TextView tvPhoneErr, TextView tvRequestRegaCode,
            TextView tvUWillReceive, TextView tvZaIdOrPassportErr, w_2 vError) {
        this.root = root;
        this.btnNextStep = btnNextStep;
        this.clInputPhone = clInputPhone;
        this.clRegaCode = clRegaCode;
        this.clZaIdOrPassport = clZaIdOrPassport;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.etZaIdOrPassport = etZaIdOrPassport;
        this.llCustomerCareErr = llCustomerCareErr;
        this.llRegaCodeSent = llRegaCodeSent;
        this.tvCodeErr = tvCodeErr;
        this.tvCountryCode = tvCountryCode;
        this.tvCustomerCareErr = tvCustomerCareErr;
        this.tvCustomerEmail = tvCustomerEmail;
        this.tvCustomerPhone = tvCustomerPhone;
        this.tvForgotRegaCode = tvForgotRegaCode;
        this.tvIdentificationNumber = tvIdentificationNumber;
        this.tvInputHintPhone = tvInputHintPhone;
        this.tvInputHintRegaCode = tvInputHintRegaCode;
        this.tvInputHintZaIdOrPassport = tvInputHintZaIdOrPassport;
        this.tvPhoneErr = tvPhoneErr;
        this.tvRequestRegaCode = tvRequestRegaCode;
        this.tvUWillReceive = tvUWillReceive;
        this.tvZaIdOrPassportErr = tvZaIdOrPassportErr;
        this.vError = vError;
        // The aliases are assigned from the parameters rather than read back from the fields.
        // Either way they equal the id-named fields, including when those are null.
        this.otpInput = etCode;
        this.phoneInput = etPhone;
        this.idNumberInput = etZaIdOrPassport;
        this.otpLayout = clRegaCode;
    }
}
