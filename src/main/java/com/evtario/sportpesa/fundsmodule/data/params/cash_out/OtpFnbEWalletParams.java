package com.evtario.sportpesa.fundsmodule.data.params.cash_out;

/** Body of an FNB eWallet withdraw, which asks the server to send a one-time code. */
public class OtpFnbEWalletParams {
    public final String amount;
    public final String userId;
    public final String username;

    public OtpFnbEWalletParams(String amount, String userId, String username) {
        this.amount = amount;
        this.userId = userId;
        this.username = username;
    }
}
