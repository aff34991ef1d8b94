// Stand-in for RwfMobileMoneyPresenter_Factory of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rwfmobilemoney;

/** Dagger factory of RwfMobileMoneyPresenter. */
public final class RwfMobileMoneyPresenter_Factory {
    private RwfMobileMoneyPresenter_Factory() {
    }

    public static RwfMobileMoneyPresenter newRwfMobileMoneyPresenter(com.flutterwave.raveandroid.rave_presentation.PaymentInteractor mView) {
        return new RwfMobileMoneyPresenter(mView);
    }
}
