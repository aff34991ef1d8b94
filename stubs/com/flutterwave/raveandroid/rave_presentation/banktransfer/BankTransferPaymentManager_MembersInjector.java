// Stand-in for BankTransferPaymentManager_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.banktransfer;

/** Dagger members-injector of BankTransferPaymentManager. */
public final class BankTransferPaymentManager_MembersInjector {
    private BankTransferPaymentManager_MembersInjector() {
    }

    public static void injectPaymentHandler(BankTransferPaymentManager instance, BankTransferHandler paymentHandler) {
        instance.paymentHandler = paymentHandler;
    }
}
