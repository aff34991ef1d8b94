// Stand-in for UgMobileMoneyFragment_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.ugmobilemoney;

/** Dagger members-injector of UgMobileMoneyFragment: hands it its presenter. */
public final class UgMobileMoneyFragment_MembersInjector {
    private UgMobileMoneyFragment_MembersInjector() {
    }

    public static void injectPresenter(UgMobileMoneyFragment instance, UgMobileMoneyPresenter presenter) {
        instance.presenter = presenter;
    }
}
