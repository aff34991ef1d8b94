// Stand-in for AchPresenter of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.ach;

import com.flutterwave.raveandroid.rave_java_commons.Payload;
import com.flutterwave.raveandroid.rave_presentation.data.validators.TransactionStatusChecker;
import com.flutterwave.raveandroid.rave_presentation.ach.AchHandler;

/** The drop-in screen's presenter: validates what the user entered, then charges through its handler. */
public class AchPresenter extends AchHandler {
    public final com.flutterwave.raveandroid.rave_presentation.ach.AchInteractor mView;
    public com.flutterwave.raveandroid.validators.AmountValidator amountValidator;
    public com.flutterwave.raveandroid.data.SharedPrefsRequestImpl sharedMgr;

    public AchPresenter(com.flutterwave.raveandroid.rave_presentation.ach.AchInteractor mView) {
        super(mView);
        this.mView = mView;
    }

    /** True when the payment details pass this screen's checks; otherwise the view is told why. */
    public boolean validate(Payload payload) {
        if (amountValidator != null && !amountValidator.isAmountValid(payload.amount)) {
            mView.onPaymentError("Enter a valid amount");
            return false;
        }
        return true;
    }

    @Override
    public void chargeUsAccount(Payload payload, String encryptionKey) {
        if (validate(payload)) {
            super.chargeUsAccount(payload, encryptionKey);
        }
    }

    /** The user accepted the fee: the bank's authorisation page opens. */
    public void onFeeConfirmed(String authUrl, String flwRef) {
        if (sharedMgr != null) {
            sharedMgr.saveFlwRef(flwRef);
        }
        mView.showWebView(authUrl, flwRef);
    }

    /** The requery answer decides whether the payment went through. */
    public void verifyRequeryResponseStatus(String responseAsJson) {
        TransactionStatusChecker checker = transactionStatusChecker != null ? transactionStatusChecker : new TransactionStatusChecker();
        if (checker.getTransactionStatus(responseAsJson)) {
            mView.onPaymentSuccessful(responseAsJson);
        } else {
            mView.onPaymentFailed(responseAsJson);
        }
    }
}
