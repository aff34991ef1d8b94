// Stand-in for MpesaPaymentManager_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.mpesa;

/** Dagger members-injector of MpesaPaymentManager. */
public final class MpesaPaymentManager_MembersInjector {
    private MpesaPaymentManager_MembersInjector() {
    }

    public static void injectPaymentHandler(MpesaPaymentManager instance, MpesaHandler paymentHandler) {
        instance.paymentHandler = paymentHandler;
    }
}
