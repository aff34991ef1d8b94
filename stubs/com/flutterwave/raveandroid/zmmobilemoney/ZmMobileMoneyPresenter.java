// Stand-in for ZmMobileMoneyPresenter of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.zmmobilemoney;

import com.flutterwave.raveandroid.rave_java_commons.Payload;
import com.flutterwave.raveandroid.rave_presentation.zmmobilemoney.ZmMobileMoneyHandler;

/** The drop-in screen's presenter: validates what the user entered, then charges through its handler. */
public class ZmMobileMoneyPresenter extends ZmMobileMoneyHandler {
    public final com.flutterwave.raveandroid.rave_presentation.PaymentInteractor mView;
    public com.flutterwave.raveandroid.validators.AmountValidator amountValidator;
    public com.flutterwave.raveandroid.validators.NetworkValidator networkValidator;
    public com.flutterwave.raveandroid.validators.PhoneValidator phoneValidator;

    public ZmMobileMoneyPresenter(com.flutterwave.raveandroid.rave_presentation.PaymentInteractor mView) {
        super(mView);
        this.mView = mView;
    }

    /** True when the payment details pass this screen's checks; otherwise the view is told why. */
    public boolean validate(Payload payload) {
        if (amountValidator != null && !amountValidator.isAmountValid(payload.amount)) {
            mView.onPaymentError("Enter a valid amount");
            return false;
        }
        if (phoneValidator != null && !phoneValidator.isPhoneValid(payload.phonenumber)) {
            mView.onPaymentError("Enter a valid phone number");
            return false;
        }
        if (networkValidator != null && !networkValidator.isNetworkValid(payload.network)) {
            mView.onPaymentError("Choose a network");
            return false;
        }
        return true;
    }

    @Override
    public void chargeZmMobileMoney(Payload payload, String encryptionKey) {
        if (validate(payload)) {
            super.chargeZmMobileMoney(payload, encryptionKey);
        }
    }
}
