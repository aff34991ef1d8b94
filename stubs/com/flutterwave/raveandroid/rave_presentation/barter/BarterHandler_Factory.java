// Stand-in for BarterHandler_Factory of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.barter;

/** Dagger factory of BarterHandler. */
public final class BarterHandler_Factory {
    private BarterHandler_Factory() {
    }

    public static BarterHandler newInstance(com.flutterwave.raveandroid.rave_presentation.PaymentInteractor interactor) {
        return new BarterHandler(interactor);
    }
}
