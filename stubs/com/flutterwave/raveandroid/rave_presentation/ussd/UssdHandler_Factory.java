// Stand-in for UssdHandler_Factory of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.ussd;

/** Dagger factory of UssdHandler. */
public final class UssdHandler_Factory {
    private UssdHandler_Factory() {
    }

    public static UssdHandler newInstance(com.flutterwave.raveandroid.rave_presentation.PaymentInteractor interactor) {
        return new UssdHandler(interactor);
    }
}
