// Stand-in for GhMobileMoneyHandler_Factory of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.ghmobilemoney;

/** Dagger factory of GhMobileMoneyHandler. */
public final class GhMobileMoneyHandler_Factory {
    private GhMobileMoneyHandler_Factory() {
    }

    public static GhMobileMoneyHandler newInstance(com.flutterwave.raveandroid.rave_presentation.PaymentInteractor interactor) {
        return new GhMobileMoneyHandler(interactor);
    }
}
