package com.evtario.sportpesa.fundsmodule.data.params.cash_in;

/** Body of a cash-in (ussd, card, capitec, eft) request. */
public class CashInParams {
    public final String userId;
    public final String amount;
    public final String token;

    public CashInParams(String userId, String amount, String token) {
        this.userId = userId;
        this.amount = amount;
        this.token = token;
    }
}
