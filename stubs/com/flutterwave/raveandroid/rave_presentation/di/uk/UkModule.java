// Stand-in for UkModule of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.di.uk;

/** Dagger module of the uk payment component: provides the interactor the handler reports to. */
public class UkModule {
    private final com.flutterwave.raveandroid.rave_presentation.PaymentInteractor interactor;

    public UkModule(com.flutterwave.raveandroid.rave_presentation.PaymentInteractor interactor) {
        this.interactor = interactor;
    }

    public com.flutterwave.raveandroid.rave_presentation.PaymentInteractor providesContract() {
        return interactor;
    }
}
