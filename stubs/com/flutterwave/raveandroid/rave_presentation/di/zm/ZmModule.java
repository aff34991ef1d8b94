// Stand-in for ZmModule of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.di.zm;

/** Dagger module of the zm payment component: provides the interactor the handler reports to. */
public class ZmModule {
    private final com.flutterwave.raveandroid.rave_presentation.PaymentInteractor interactor;

    public ZmModule(com.flutterwave.raveandroid.rave_presentation.PaymentInteractor interactor) {
        this.interactor = interactor;
    }

    public com.flutterwave.raveandroid.rave_presentation.PaymentInteractor providesContract() {
        return interactor;
    }
}
