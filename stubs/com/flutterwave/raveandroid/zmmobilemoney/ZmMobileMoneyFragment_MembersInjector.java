// Stand-in for ZmMobileMoneyFragment_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.zmmobilemoney;

/** Dagger members-injector of ZmMobileMoneyFragment: hands it its presenter. */
public final class ZmMobileMoneyFragment_MembersInjector {
    private ZmMobileMoneyFragment_MembersInjector() {
    }

    public static void injectPresenter(ZmMobileMoneyFragment instance, ZmMobileMoneyPresenter presenter) {
        instance.presenter = presenter;
    }
}
