// Stand-in for UgandaMobileMoneyPaymentManager_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.ugmobilemoney;

/** Dagger members-injector of UgandaMobileMoneyPaymentManager. */
public final class UgandaMobileMoneyPaymentManager_MembersInjector {
    private UgandaMobileMoneyPaymentManager_MembersInjector() {
    }

    public static void injectPaymentHandler(UgandaMobileMoneyPaymentManager instance, UgMobileMoneyHandler paymentHandler) {
        instance.paymentHandler = paymentHandler;
    }
}
