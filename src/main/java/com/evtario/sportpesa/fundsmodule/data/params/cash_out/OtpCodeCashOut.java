package com.evtario.sportpesa.fundsmodule.data.params.cash_out;

/** Body that confirms an FNB eWallet withdraw with the one-time code the user received. */
public class OtpCodeCashOut {
    public final String msisdn;
    public final String amount;
    public final String code;
    public final String username;
    public final String userId;

    public OtpCodeCashOut(String msisdn, String amount, String code, String username, String userId) {
        this.msisdn = msisdn;
        this.amount = amount;
        this.code = code;
        this.username = username;
        this.userId = userId;
    }
}
