// Stand-in for BarterModule of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.di.barter;

/** Dagger module of the barter payment component: provides the interactor the handler reports to. */
public class BarterModule {
    private final com.flutterwave.raveandroid.rave_presentation.PaymentInteractor interactor;

    public BarterModule(com.flutterwave.raveandroid.rave_presentation.PaymentInteractor interactor) {
        this.interactor = interactor;
    }

    public com.flutterwave.raveandroid.rave_presentation.PaymentInteractor providesContract() {
        return interactor;
    }
}
