// Stand-in for GhanaMobileMoneyPaymentManager of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.ghmobilemoney;

import com.flutterwave.raveandroid.rave_java_commons.Payload;

/** The non-UI payment manager of this kind: charges through its injected handler. */
public class GhanaMobileMoneyPaymentManager {
    public GhMobileMoneyHandler paymentHandler;

    public void charge(Payload payload, String encryptionKey) {
        paymentHandler.chargeGhMobileMoney(payload, encryptionKey);
    }
}
