// Stand-in for RwfMobileMoneyPaymentManager_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.rwfmobilemoney;

/** Dagger members-injector of RwfMobileMoneyPaymentManager. */
public final class RwfMobileMoneyPaymentManager_MembersInjector {
    private RwfMobileMoneyPaymentManager_MembersInjector() {
    }

    public static void injectPaymentHandler(RwfMobileMoneyPaymentManager instance, RwfMobileMoneyHandler paymentHandler) {
        instance.paymentHandler = paymentHandler;
    }
}
