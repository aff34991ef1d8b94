// Stand-in for BarterModule of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.di.modules;

/** Dagger module of the barter screen: provides the view its presenter drives. */
public class BarterModule {
    private final com.flutterwave.raveandroid.rave_presentation.PaymentInteractor view;

    public BarterModule(com.flutterwave.raveandroid.rave_presentation.PaymentInteractor view) {
        this.view = view;
    }

    public com.flutterwave.raveandroid.rave_presentation.PaymentInteractor providesContract() {
        return view;
    }
}
