// Stand-in for CardPaymentManager_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.card;

/** Dagger members-injector of CardPaymentManager. */
public final class CardPaymentManager_MembersInjector {
    private CardPaymentManager_MembersInjector() {
    }

    public static void injectPaymentHandler(CardPaymentManager instance, CardPaymentHandler paymentHandler) {
        instance.paymentHandler = paymentHandler;
    }
}
