// Stand-in for UssdModule of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.di.ussd;

/** Dagger module of the ussd payment component: provides the interactor the handler reports to. */
public class UssdModule {
    private final com.flutterwave.raveandroid.rave_presentation.PaymentInteractor interactor;

    public UssdModule(com.flutterwave.raveandroid.rave_presentation.PaymentInteractor interactor) {
        this.interactor = interactor;
    }

    public com.flutterwave.raveandroid.rave_presentation.PaymentInteractor providesContract() {
        return interactor;
    }
}
