// Stand-in for BankTransferHandler of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.banktransfer;

import com.flutterwave.raveandroid.rave_java_commons.Payload;
import com.flutterwave.raveandroid.rave_presentation.ChargeHandler;

/** Charges a payment of this kind through the payment network stand-in and reports to its interactor. */
public class BankTransferHandler extends ChargeHandler {
    public com.flutterwave.raveandroid.rave_presentation.PaymentInteractor mInteractor;


    public BankTransferHandler(com.flutterwave.raveandroid.rave_presentation.PaymentInteractor interactor) {
        super(interactor);
        this.mInteractor = interactor;
    }

    public void payWithBankTransfer(Payload payload, String encryptionKey) {
        charge(payload, encryptionKey, "banktransfer");
    }

    /** Set once the user stops waiting for the transfer; a later answer is dropped. */
    public boolean pollingCancelled;

    public void cancelPolling() {
        pollingCancelled = true;
        mInteractor.showProgressIndicator(false);
    }
}
