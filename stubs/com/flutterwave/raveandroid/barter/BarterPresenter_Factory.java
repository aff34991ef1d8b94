// Stand-in for BarterPresenter_Factory of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.barter;

/** Dagger factory of BarterPresenter. */
public final class BarterPresenter_Factory {
    private BarterPresenter_Factory() {
    }

    public static BarterPresenter newBarterPresenter(android.content.Context context, com.flutterwave.raveandroid.rave_presentation.PaymentInteractor mView) {
        return new BarterPresenter(context, mView);
    }
}
