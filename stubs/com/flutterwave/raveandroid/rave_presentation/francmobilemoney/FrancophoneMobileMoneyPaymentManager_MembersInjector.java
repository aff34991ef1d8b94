// Stand-in for FrancophoneMobileMoneyPaymentManager_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.francmobilemoney;

/** Dagger members-injector of FrancophoneMobileMoneyPaymentManager. */
public final class FrancophoneMobileMoneyPaymentManager_MembersInjector {
    private FrancophoneMobileMoneyPaymentManager_MembersInjector() {
    }

    public static void injectPaymentHandler(FrancophoneMobileMoneyPaymentManager instance, FrancMobileMoneyHandler paymentHandler) {
        instance.paymentHandler = paymentHandler;
    }
}
