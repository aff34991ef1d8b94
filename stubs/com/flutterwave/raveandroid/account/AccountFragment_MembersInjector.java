// Stand-in for AccountFragment_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.account;

/** Dagger members-injector of AccountFragment: hands it its presenter. */
public final class AccountFragment_MembersInjector {
    private AccountFragment_MembersInjector() {
    }

    public static void injectPresenter(AccountFragment instance, AccountUiPresenter presenter) {
        instance.presenter = presenter;
    }
}
