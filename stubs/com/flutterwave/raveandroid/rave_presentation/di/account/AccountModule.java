// Stand-in for AccountModule of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.di.account;

/** Dagger module of the account payment component: provides the interactor the handler reports to. */
public class AccountModule {
    private final com.flutterwave.raveandroid.rave_presentation.PaymentInteractor interactor;

    public AccountModule(com.flutterwave.raveandroid.rave_presentation.PaymentInteractor interactor) {
        this.interactor = interactor;
    }

    public com.flutterwave.raveandroid.rave_presentation.PaymentInteractor providesContract() {
        return interactor;
    }
}
