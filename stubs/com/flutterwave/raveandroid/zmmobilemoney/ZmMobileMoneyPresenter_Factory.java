// Stand-in for ZmMobileMoneyPresenter_Factory of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.zmmobilemoney;

/** Dagger factory of ZmMobileMoneyPresenter. */
public final class ZmMobileMoneyPresenter_Factory {
    private ZmMobileMoneyPresenter_Factory() {
    }

    public static ZmMobileMoneyPresenter newZmMobileMoneyPresenter(com.flutterwave.raveandroid.rave_presentation.PaymentInteractor mView) {
        return new ZmMobileMoneyPresenter(mView);
    }
}
