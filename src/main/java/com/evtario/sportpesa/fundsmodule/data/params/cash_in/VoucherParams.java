package com.evtario.sportpesa.fundsmodule.data.params.cash_in;

/** Body of a voucher deposit: the token and the voucher amount or pin. */
public class VoucherParams {
    public final String token;
    public final String amount;

    public VoucherParams(String token, String amount) {
        this.token = token;
        this.amount = amount;
    }
}
