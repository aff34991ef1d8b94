// Stand-in for AchFragment_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.ach;

/** Dagger members-injector of AchFragment: hands it its presenter. */
public final class AchFragment_MembersInjector {
    private AchFragment_MembersInjector() {
    }

    public static void injectPresenter(AchFragment instance, AchPresenter presenter) {
        instance.presenter = presenter;
    }
}
