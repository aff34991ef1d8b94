// Stand-in for BankTransferModule of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.di.banktransfer;

/** Dagger module of the banktransfer payment component: provides the interactor the handler reports to. */
public class BankTransferModule {
    private final com.flutterwave.raveandroid.rave_presentation.PaymentInteractor interactor;

    public BankTransferModule(com.flutterwave.raveandroid.rave_presentation.PaymentInteractor interactor) {
        this.interactor = interactor;
    }

    public com.flutterwave.raveandroid.rave_presentation.PaymentInteractor providesContract() {
        return interactor;
    }
}
