// Stand-in for BankTransferComponent of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.di.components;

import com.flutterwave.raveandroid.banktransfer.BankTransferFragment;

/** Dagger subcomponent that injects the banktransfer screen. */
public interface BankTransferComponent {
    void inject(BankTransferFragment fragment);
}
