// Stand-in for FrancophoneModule of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.di.francmobilemoney;

/** Dagger module of the franc payment component: provides the interactor the handler reports to. */
public class FrancophoneModule {
    private final com.flutterwave.raveandroid.rave_presentation.PaymentInteractor interactor;

    public FrancophoneModule(com.flutterwave.raveandroid.rave_presentation.PaymentInteractor interactor) {
        this.interactor = interactor;
    }

    public com.flutterwave.raveandroid.rave_presentation.PaymentInteractor providesContract() {
        return interactor;
    }
}
