// Stand-in for SaBankAccountHandler_Factory of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.sabankaccount;

/** Dagger factory of SaBankAccountHandler. */
public final class SaBankAccountHandler_Factory {
    private SaBankAccountHandler_Factory() {
    }

    public static SaBankAccountHandler newInstance(com.flutterwave.raveandroid.rave_presentation.PaymentInteractor interactor) {
        return new SaBankAccountHandler(interactor);
    }
}
