// Stand-in for UkFragment_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.uk;

/** Dagger members-injector of UkFragment: hands it its presenter. */
public final class UkFragment_MembersInjector {
    private UkFragment_MembersInjector() {
    }

    public static void injectPresenter(UkFragment instance, UkPresenter presenter) {
        instance.presenter = presenter;
    }
}
