// Stand-in for ZambiaMobileMoneyPaymentManager_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.zmmobilemoney;

/** Dagger members-injector of ZambiaMobileMoneyPaymentManager. */
public final class ZambiaMobileMoneyPaymentManager_MembersInjector {
    private ZambiaMobileMoneyPaymentManager_MembersInjector() {
    }

    public static void injectPaymentHandler(ZambiaMobileMoneyPaymentManager instance, ZmMobileMoneyHandler paymentHandler) {
        instance.paymentHandler = paymentHandler;
    }
}
