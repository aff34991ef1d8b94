// Stand-in for BankTransferFragment_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.banktransfer;

/** Dagger members-injector of BankTransferFragment: hands it its presenter. */
public final class BankTransferFragment_MembersInjector {
    private BankTransferFragment_MembersInjector() {
    }

    public static void injectPresenter(BankTransferFragment instance, BankTransferPresenter presenter) {
        instance.presenter = presenter;
    }
}
