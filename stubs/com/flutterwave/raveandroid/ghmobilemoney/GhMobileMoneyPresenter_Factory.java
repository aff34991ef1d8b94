// Stand-in for GhMobileMoneyPresenter_Factory of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.ghmobilemoney;

/** Dagger factory of GhMobileMoneyPresenter. */
public final class GhMobileMoneyPresenter_Factory {
    private GhMobileMoneyPresenter_Factory() {
    }

    public static GhMobileMoneyPresenter newGhMobileMoneyPresenter(com.flutterwave.raveandroid.rave_presentation.PaymentInteractor mView) {
        return new GhMobileMoneyPresenter(mView);
    }
}
