// Stand-in for MpesaFragment_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.mpesa;

/** Dagger members-injector of MpesaFragment: hands it its presenter. */
public final class MpesaFragment_MembersInjector {
    private MpesaFragment_MembersInjector() {
    }

    public static void injectPresenter(MpesaFragment instance, MpesaPresenter presenter) {
        instance.presenter = presenter;
    }
}
