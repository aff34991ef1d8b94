// Stand-in for GhMobileMoneyModule of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.di.ghmobilemoney;

/** Dagger module of the gh payment component: provides the interactor the handler reports to. */
public class GhMobileMoneyModule {
    private final com.flutterwave.raveandroid.rave_presentation.PaymentInteractor interactor;

    public GhMobileMoneyModule(com.flutterwave.raveandroid.rave_presentation.PaymentInteractor interactor) {
        this.interactor = interactor;
    }

    public com.flutterwave.raveandroid.rave_presentation.PaymentInteractor providesContract() {
        return interactor;
    }
}
