// Stand-in for BankTransferPaymentManager of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.banktransfer;

import com.flutterwave.raveandroid.rave_java_commons.Payload;

/** The non-UI payment manager of this kind: charges through its injected handler. */
public class BankTransferPaymentManager {
    public BankTransferHandler paymentHandler;

    public void charge(Payload payload, String encryptionKey) {
        paymentHandler.payWithBankTransfer(payload, encryptionKey);
    }
}
