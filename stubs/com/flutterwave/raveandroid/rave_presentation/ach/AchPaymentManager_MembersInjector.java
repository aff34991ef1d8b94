// Stand-in for AchPaymentManager_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.ach;

/** Dagger members-injector of AchPaymentManager. */
public final class AchPaymentManager_MembersInjector {
    private AchPaymentManager_MembersInjector() {
    }

    public static void injectPaymentHandler(AchPaymentManager instance, AchHandler paymentHandler) {
        instance.paymentHandler = paymentHandler;
    }
}
