// Stand-in for UssdPaymentManager_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.ussd;

/** Dagger members-injector of UssdPaymentManager. */
public final class UssdPaymentManager_MembersInjector {
    private UssdPaymentManager_MembersInjector() {
    }

    public static void injectPaymentHandler(UssdPaymentManager instance, UssdHandler paymentHandler) {
        instance.paymentHandler = paymentHandler;
    }
}
