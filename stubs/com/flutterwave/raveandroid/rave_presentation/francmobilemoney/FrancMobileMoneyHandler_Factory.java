// Stand-in for FrancMobileMoneyHandler_Factory of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.francmobilemoney;

/** Dagger factory of FrancMobileMoneyHandler. */
public final class FrancMobileMoneyHandler_Factory {
    private FrancMobileMoneyHandler_Factory() {
    }

    public static FrancMobileMoneyHandler newInstance(com.flutterwave.raveandroid.rave_presentation.PaymentInteractor interactor) {
        return new FrancMobileMoneyHandler(interactor);
    }
}
