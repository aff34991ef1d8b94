// Stand-in for UkHandler_Factory of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.uk;

/** Dagger factory of UkHandler. */
public final class UkHandler_Factory {
    private UkHandler_Factory() {
    }

    public static UkHandler newInstance(com.flutterwave.raveandroid.rave_presentation.PaymentInteractor interactor) {
        return new UkHandler(interactor);
    }
}
