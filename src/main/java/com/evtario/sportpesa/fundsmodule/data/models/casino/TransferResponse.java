package com.evtario.sportpesa.fundsmodule.data.models.casino;

/** Result of a chips transfer: both balances after it, the tax taken, or the failure message. */
public class TransferResponse {
    private boolean success;
    private String message;
    private String toBalance;
    private String fromBalance;
    private String taxApplied;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getToBalance() {
        return toBalance;
    }

    public String getFromBalance() {
        return fromBalance;
    }

    public String getTaxApplied() {
        return taxApplied;
    }
}
