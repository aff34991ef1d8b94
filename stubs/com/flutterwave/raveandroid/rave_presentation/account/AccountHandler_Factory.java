// Stand-in for AccountHandler_Factory of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.account;

/** Dagger factory of AccountHandler. */
public final class AccountHandler_Factory {
    private AccountHandler_Factory() {
    }

    public static AccountHandler newInstance(com.flutterwave.raveandroid.rave_presentation.PaymentInteractor interactor) {
        return new AccountHandler(interactor);
    }
}
