// Stand-in for UgMobileMoneyHandler_Factory of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.ugmobilemoney;

/** Dagger factory of UgMobileMoneyHandler. */
public final class UgMobileMoneyHandler_Factory {
    private UgMobileMoneyHandler_Factory() {
    }

    public static UgMobileMoneyHandler newInstance(com.flutterwave.raveandroid.rave_presentation.PaymentInteractor interactor) {
        return new UgMobileMoneyHandler(interactor);
    }
}
