// Stand-in for RwfModule of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.di.rwfmobilemoney;

/** Dagger module of the rwf payment component: provides the interactor the handler reports to. */
public class RwfModule {
    private final com.flutterwave.raveandroid.rave_presentation.PaymentInteractor interactor;

    public RwfModule(com.flutterwave.raveandroid.rave_presentation.PaymentInteractor interactor) {
        this.interactor = interactor;
    }

    public com.flutterwave.raveandroid.rave_presentation.PaymentInteractor providesContract() {
        return interactor;
    }
}
