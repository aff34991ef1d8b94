// Stand-in for BankTransferPresenter of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.banktransfer;

import com.flutterwave.raveandroid.rave_java_commons.Payload;
import com.flutterwave.raveandroid.rave_presentation.banktransfer.BankTransferHandler;

/** The drop-in screen's presenter: validates what the user entered, then charges through its handler. */
public class BankTransferPresenter extends BankTransferHandler {
    public final com.flutterwave.raveandroid.rave_presentation.PaymentInteractor mView;
    public com.flutterwave.raveandroid.validators.AmountValidator amountValidator;

    public BankTransferPresenter(com.flutterwave.raveandroid.rave_presentation.PaymentInteractor mView) {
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
    public void payWithBankTransfer(Payload payload, String encryptionKey) {
        if (validate(payload)) {
            super.payWithBankTransfer(payload, encryptionKey);
        }
    }
}
