// Stand-in for UgMobileMoneyPresenter_Factory of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.ugmobilemoney;

/** Dagger factory of UgMobileMoneyPresenter. */
public final class UgMobileMoneyPresenter_Factory {
    private UgMobileMoneyPresenter_Factory() {
    }

    public static UgMobileMoneyPresenter newUgMobileMoneyPresenter(com.flutterwave.raveandroid.rave_presentation.PaymentInteractor mView) {
        return new UgMobileMoneyPresenter(mView);
    }
}
