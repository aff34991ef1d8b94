// Stand-in for UssdPresenter_Factory of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.ussd;

/** Dagger factory of UssdPresenter. */
public final class UssdPresenter_Factory {
    private UssdPresenter_Factory() {
    }

    public static UssdPresenter newUssdPresenter(com.flutterwave.raveandroid.rave_presentation.PaymentInteractor mView) {
        return new UssdPresenter(mView);
    }
}
