// Stand-in for FrancMobileMoneyPresenter_Factory of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.francMobileMoney;

/** Dagger factory of FrancMobileMoneyPresenter. */
public final class FrancMobileMoneyPresenter_Factory {
    private FrancMobileMoneyPresenter_Factory() {
    }

    public static FrancMobileMoneyPresenter newFrancMobileMoneyPresenter(com.flutterwave.raveandroid.rave_presentation.PaymentInteractor mView) {
        return new FrancMobileMoneyPresenter(mView);
    }
}
