// Stand-in for AccountUiPresenter_Factory of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.account;

/** Dagger factory of AccountUiPresenter. */
public final class AccountUiPresenter_Factory {
    private AccountUiPresenter_Factory() {
    }

    public static AccountUiPresenter newAccountUiPresenter(com.flutterwave.raveandroid.rave_presentation.PaymentInteractor mView) {
        return new AccountUiPresenter(mView);
    }
}
