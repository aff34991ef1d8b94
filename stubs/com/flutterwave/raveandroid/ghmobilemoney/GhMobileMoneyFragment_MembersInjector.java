// Stand-in for GhMobileMoneyFragment_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.ghmobilemoney;

/** Dagger members-injector of GhMobileMoneyFragment: hands it its presenter. */
public final class GhMobileMoneyFragment_MembersInjector {
    private GhMobileMoneyFragment_MembersInjector() {
    }

    public static void injectPresenter(GhMobileMoneyFragment instance, GhMobileMoneyPresenter presenter) {
        instance.presenter = presenter;
    }
}
