package com.evtario.sportpesa.fundsmodule.data.models.casino;

import org.parceler.Parcel;

/**
 * What a transfer out of the casino wallet would cost: the amount, the tax applied to it and the
 * casino balance it is taken from.
 */
@Parcel
public class WalletDebitInfoResponse {
    double amount;
    double taxApplied;
    double currentBalance;

    public WalletDebitInfoResponse() {
    }

    public double getAmount() {
        return amount;
    }

    public double getTaxApplied() {
        return taxApplied;
    }

    public double getCurrentBalance() {
        return currentBalance;
    }
}
