// Stand-in for SaBankAccountPresenter_Factory of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.sabankaccount;

/** Dagger factory of SaBankAccountPresenter. */
public final class SaBankAccountPresenter_Factory {
    private SaBankAccountPresenter_Factory() {
    }

    public static SaBankAccountPresenter newSaBankAccountPresenter(com.flutterwave.raveandroid.rave_presentation.PaymentInteractor mView) {
        return new SaBankAccountPresenter(mView);
    }
}
