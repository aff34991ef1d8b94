// Stand-in for AccountPaymentManager_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.account;

/** Dagger members-injector of AccountPaymentManager. */
public final class AccountPaymentManager_MembersInjector {
    private AccountPaymentManager_MembersInjector() {
    }

    public static void injectPaymentHandler(AccountPaymentManager instance, AccountHandler paymentHandler) {
        instance.paymentHandler = paymentHandler;
    }
}
