// Stand-in for SaBankModule of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.di.sabank;

/** Dagger module of the sabank payment component: provides the interactor the handler reports to. */
public class SaBankModule {
    private final com.flutterwave.raveandroid.rave_presentation.PaymentInteractor interactor;

    public SaBankModule(com.flutterwave.raveandroid.rave_presentation.PaymentInteractor interactor) {
        this.interactor = interactor;
    }

    public com.flutterwave.raveandroid.rave_presentation.PaymentInteractor providesContract() {
        return interactor;
    }
}
