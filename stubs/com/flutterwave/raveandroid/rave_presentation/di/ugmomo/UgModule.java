// Stand-in for UgModule of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.di.ugmomo;

/** Dagger module of the ug payment component: provides the interactor the handler reports to. */
public class UgModule {
    private final com.flutterwave.raveandroid.rave_presentation.PaymentInteractor interactor;

    public UgModule(com.flutterwave.raveandroid.rave_presentation.PaymentInteractor interactor) {
        this.interactor = interactor;
    }

    public com.flutterwave.raveandroid.rave_presentation.PaymentInteractor providesContract() {
        return interactor;
    }
}
