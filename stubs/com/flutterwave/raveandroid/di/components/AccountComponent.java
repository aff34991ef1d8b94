// Stand-in for AccountComponent of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.di.components;

import com.flutterwave.raveandroid.account.AccountFragment;

/** Dagger subcomponent that injects the account screen. */
public interface AccountComponent {
    void inject(AccountFragment fragment);
}
