// Stand-in for AccountUiPresenter of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.account;

import com.flutterwave.raveandroid.rave_java_commons.Payload;
import com.flutterwave.raveandroid.rave_presentation.account.AccountHandler;

/** The drop-in screen's presenter: validates what the user entered, then charges through its handler. */
public class AccountUiPresenter extends AccountHandler {
    public final com.flutterwave.raveandroid.rave_presentation.PaymentInteractor mView;
    public com.flutterwave.raveandroid.validators.AccountNoValidator accountNoValidator;
    public com.flutterwave.raveandroid.validators.AmountValidator amountValidator;
    public com.flutterwave.raveandroid.validators.BankCodeValidator bankCodeValidator;
    public com.flutterwave.raveandroid.validators.BvnValidator bvnValidator;
    public com.flutterwave.raveandroid.validators.DateOfBirthValidator dateOfBirthValidator;
    public com.flutterwave.raveandroid.validators.EmailValidator emailValidator;
    public com.flutterwave.raveandroid.validators.AmountValidator minimum100AccountPaymentValidator;
    public com.flutterwave.raveandroid.validators.PhoneValidator phoneValidator;

    public AccountUiPresenter(com.flutterwave.raveandroid.rave_presentation.PaymentInteractor mView) {
        super(mView);
        this.mView = mView;
    }

    /** True when the payment details pass this screen's checks; otherwise the view is told why. */
    public boolean validate(Payload payload) {
        if (amountValidator != null && !amountValidator.isAmountValid(payload.amount)) {
            mView.onPaymentError("Enter a valid amount");
            return false;
        }
        if ("NGN".equals(payload.currency) && minimum100AccountPaymentValidator != null
                && !minimum100AccountPaymentValidator.isAmountValid(payload.amount)) {
            mView.onPaymentError("The amount must be at least 100");
            return false;
        }
        if (emailValidator != null && !emailValidator.isEmailValid(payload.email)) {
            mView.onPaymentError("Enter a valid email address");
            return false;
        }
        if (phoneValidator != null && !phoneValidator.isPhoneValid(payload.phonenumber)) {
            mView.onPaymentError("Enter a valid phone number");
            return false;
        }
        if (accountNoValidator != null && !accountNoValidator.isAccountNoValid(payload.accountnumber)) {
            mView.onPaymentError("Enter a valid account number");
            return false;
        }
        if (bankCodeValidator != null && !bankCodeValidator.isBankCodeValid(payload.accountbank)) {
            mView.onPaymentError("Choose a bank");
            return false;
        }
        if (payload.bvn != null && bvnValidator != null && !bvnValidator.isBvnValid(payload.bvn)) {
            mView.onPaymentError("Enter a valid BVN");
            return false;
        }
        if (payload.dob != null && dateOfBirthValidator != null && !dateOfBirthValidator.isDateValid(payload.dob)) {
            mView.onPaymentError("Enter a valid date of birth");
            return false;
        }
        return true;
    }

    @Override
    public void chargeAccount(Payload payload, String encryptionKey) {
        if (validate(payload)) {
            super.chargeAccount(payload, encryptionKey);
        }
    }
}
