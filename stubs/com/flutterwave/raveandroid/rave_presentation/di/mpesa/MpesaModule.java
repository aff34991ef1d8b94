// Stand-in for MpesaModule of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.di.mpesa;

/** Dagger module of the mpesa payment component: provides the interactor the handler reports to. */
public class MpesaModule {
    private final com.flutterwave.raveandroid.rave_presentation.PaymentInteractor interactor;

    public MpesaModule(com.flutterwave.raveandroid.rave_presentation.PaymentInteractor interactor) {
        this.interactor = interactor;
    }

    public com.flutterwave.raveandroid.rave_presentation.PaymentInteractor providesContract() {
        return interactor;
    }
}
