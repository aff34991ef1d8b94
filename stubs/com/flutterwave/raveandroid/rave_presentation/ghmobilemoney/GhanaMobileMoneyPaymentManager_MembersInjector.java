// Stand-in for GhanaMobileMoneyPaymentManager_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.ghmobilemoney;

/** Dagger members-injector of GhanaMobileMoneyPaymentManager. */
public final class GhanaMobileMoneyPaymentManager_MembersInjector {
    private GhanaMobileMoneyPaymentManager_MembersInjector() {
    }

    public static void injectPaymentHandler(GhanaMobileMoneyPaymentManager instance, GhMobileMoneyHandler paymentHandler) {
        instance.paymentHandler = paymentHandler;
    }
}
