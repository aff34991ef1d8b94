// Stand-in for RwfMobileMoneyHandler_Factory of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.rwfmobilemoney;

/** Dagger factory of RwfMobileMoneyHandler. */
public final class RwfMobileMoneyHandler_Factory {
    private RwfMobileMoneyHandler_Factory() {
    }

    public static RwfMobileMoneyHandler newInstance(com.flutterwave.raveandroid.rave_presentation.PaymentInteractor interactor) {
        return new RwfMobileMoneyHandler(interactor);
    }
}
