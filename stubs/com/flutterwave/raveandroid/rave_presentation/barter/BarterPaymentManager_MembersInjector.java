// Stand-in for BarterPaymentManager_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.barter;

/** Dagger members-injector of BarterPaymentManager. */
public final class BarterPaymentManager_MembersInjector {
    private BarterPaymentManager_MembersInjector() {
    }

    public static void injectPaymentHandler(BarterPaymentManager instance, BarterHandler paymentHandler) {
        instance.paymentHandler = paymentHandler;
    }
}
