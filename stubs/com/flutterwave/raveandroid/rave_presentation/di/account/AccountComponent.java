// Stand-in for AccountComponent of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.di.account;

import com.flutterwave.raveandroid.rave_presentation.account.AccountPaymentManager;

/** Dagger subcomponent that injects the account payment manager. */
public interface AccountComponent {
    void inject(AccountPaymentManager manager);
}
