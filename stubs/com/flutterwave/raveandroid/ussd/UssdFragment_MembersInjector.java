// Stand-in for UssdFragment_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.ussd;

/** Dagger members-injector of UssdFragment: hands it its presenter. */
public final class UssdFragment_MembersInjector {
    private UssdFragment_MembersInjector() {
    }

    public static void injectPresenter(UssdFragment instance, UssdPresenter presenter) {
        instance.presenter = presenter;
    }
}
