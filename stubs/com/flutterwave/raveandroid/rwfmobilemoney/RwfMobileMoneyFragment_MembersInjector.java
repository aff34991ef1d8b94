// Stand-in for RwfMobileMoneyFragment_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rwfmobilemoney;

/** Dagger members-injector of RwfMobileMoneyFragment: hands it its presenter. */
public final class RwfMobileMoneyFragment_MembersInjector {
    private RwfMobileMoneyFragment_MembersInjector() {
    }

    public static void injectPresenter(RwfMobileMoneyFragment instance, RwfMobileMoneyPresenter presenter) {
        instance.presenter = presenter;
    }
}
