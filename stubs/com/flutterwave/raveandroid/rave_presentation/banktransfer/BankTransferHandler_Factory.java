// Stand-in for BankTransferHandler_Factory of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.banktransfer;

/** Dagger factory of BankTransferHandler. */
public final class BankTransferHandler_Factory {
    private BankTransferHandler_Factory() {
    }

    public static BankTransferHandler newInstance(com.flutterwave.raveandroid.rave_presentation.PaymentInteractor interactor) {
        return new BankTransferHandler(interactor);
    }
}
