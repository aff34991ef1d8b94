// Stand-in for ZmMobileMoneyHandler_Factory of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.zmmobilemoney;

/** Dagger factory of ZmMobileMoneyHandler. */
public final class ZmMobileMoneyHandler_Factory {
    private ZmMobileMoneyHandler_Factory() {
    }

    public static ZmMobileMoneyHandler newInstance(com.flutterwave.raveandroid.rave_presentation.PaymentInteractor interactor) {
        return new ZmMobileMoneyHandler(interactor);
    }
}
