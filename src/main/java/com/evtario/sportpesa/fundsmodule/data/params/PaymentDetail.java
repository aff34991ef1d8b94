/*
 * Wraps a payment's QR value, returned through ValueUtils.orEmpty.
 */
package com.evtario.sportpesa.fundsmodule.data.params;

import app.ui3.ValueUtils;

public class PaymentDetail {
    private String qr;

    public String getQr() {
        return ValueUtils.orEmpty(qr);
    }
}
