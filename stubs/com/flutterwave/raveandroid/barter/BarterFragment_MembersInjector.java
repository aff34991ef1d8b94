// Stand-in for BarterFragment_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.barter;

/** Dagger members-injector of BarterFragment: hands it its presenter. */
public final class BarterFragment_MembersInjector {
    private BarterFragment_MembersInjector() {
    }

    public static void injectPresenter(BarterFragment instance, BarterPresenter presenter) {
        instance.presenter = presenter;
    }
}
