// Stand-in for MpesaPresenter_Factory of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.mpesa;

/** Dagger factory of MpesaPresenter. */
public final class MpesaPresenter_Factory {
    private MpesaPresenter_Factory() {
    }

    public static MpesaPresenter newMpesaPresenter(com.flutterwave.raveandroid.rave_presentation.PaymentInteractor mView) {
        return new MpesaPresenter(mView);
    }
}
