// Stand-in for SaBankAccountFragment_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.sabankaccount;

/** Dagger members-injector of SaBankAccountFragment: hands it its presenter. */
public final class SaBankAccountFragment_MembersInjector {
    private SaBankAccountFragment_MembersInjector() {
    }

    public static void injectPresenter(SaBankAccountFragment instance, SaBankAccountPresenter presenter) {
        instance.presenter = presenter;
    }
}
