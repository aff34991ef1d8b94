// Stand-in for UkBankPaymentManager_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.uk;

/** Dagger members-injector of UkBankPaymentManager. */
public final class UkBankPaymentManager_MembersInjector {
    private UkBankPaymentManager_MembersInjector() {
    }

    public static void injectPaymentHandler(UkBankPaymentManager instance, UkHandler paymentHandler) {
        instance.paymentHandler = paymentHandler;
    }
}
