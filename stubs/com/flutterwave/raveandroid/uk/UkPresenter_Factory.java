// Stand-in for UkPresenter_Factory of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.uk;

/** Dagger factory of UkPresenter. */
public final class UkPresenter_Factory {
    private UkPresenter_Factory() {
    }

    public static UkPresenter newUkPresenter(com.flutterwave.raveandroid.rave_presentation.PaymentInteractor mView) {
        return new UkPresenter(mView);
    }
}
