// Stand-in for ZambiaMobileMoneyPaymentManager of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.zmmobilemoney;

import com.flutterwave.raveandroid.rave_java_commons.Payload;

/** The non-UI payment manager of this kind: charges through its injected handler. */
public class ZambiaMobileMoneyPaymentManager {
    public ZmMobileMoneyHandler paymentHandler;

    public void charge(Payload payload, String encryptionKey) {
        paymentHandler.chargeZmMobileMoney(payload, encryptionKey);
    }
}
