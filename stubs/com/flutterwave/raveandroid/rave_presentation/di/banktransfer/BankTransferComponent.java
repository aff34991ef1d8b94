// Stand-in for BankTransferComponent of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.di.banktransfer;

import com.flutterwave.raveandroid.rave_presentation.banktransfer.BankTransferPaymentManager;

/** Dagger subcomponent that injects the banktransfer payment manager. */
public interface BankTransferComponent {
    void inject(BankTransferPaymentManager manager);
}
