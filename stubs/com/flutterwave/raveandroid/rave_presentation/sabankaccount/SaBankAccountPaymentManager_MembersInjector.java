// Stand-in for SaBankAccountPaymentManager_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.sabankaccount;

/** Dagger members-injector of SaBankAccountPaymentManager. */
public final class SaBankAccountPaymentManager_MembersInjector {
    private SaBankAccountPaymentManager_MembersInjector() {
    }

    public static void injectPaymentHandler(SaBankAccountPaymentManager instance, SaBankAccountHandler paymentHandler) {
        instance.paymentHandler = paymentHandler;
    }
}
