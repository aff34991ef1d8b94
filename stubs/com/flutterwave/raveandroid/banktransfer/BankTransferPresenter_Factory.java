// Stand-in for BankTransferPresenter_Factory of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.banktransfer;

/** Dagger factory of BankTransferPresenter. */
public final class BankTransferPresenter_Factory {
    private BankTransferPresenter_Factory() {
    }

    public static BankTransferPresenter newBankTransferPresenter(com.flutterwave.raveandroid.rave_presentation.PaymentInteractor mView) {
        return new BankTransferPresenter(mView);
    }
}
