// Stand-in for FrancMobileMoneyFragment_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.francMobileMoney;

/** Dagger members-injector of FrancMobileMoneyFragment: hands it its presenter. */
public final class FrancMobileMoneyFragment_MembersInjector {
    private FrancMobileMoneyFragment_MembersInjector() {
    }

    public static void injectPresenter(FrancMobileMoneyFragment instance, FrancMobileMoneyPresenter presenter) {
        instance.presenter = presenter;
    }
}
