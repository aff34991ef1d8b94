// Stand-in for MpesaHandler_Factory of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.mpesa;

/** Dagger factory of MpesaHandler. */
public final class MpesaHandler_Factory {
    private MpesaHandler_Factory() {
    }

    public static MpesaHandler newInstance(com.flutterwave.raveandroid.rave_presentation.PaymentInteractor interactor) {
        return new MpesaHandler(interactor);
    }
}
