package com.evtario.sportpesa.fundsmodule.data.models;

/** A withdraw request that is not paid out yet and may still be cancelled. */
public class PendingWithdraw {
    private String withdrawId;
    private String requestId;
    private String amount;
    private String withdrawTo;
    private String dateRequest;
    private boolean cancelable;

    public String getWithdrawId() {
        return withdrawId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getAmount() {
        return amount;
    }

    public String getWithdrawTo() {
        return withdrawTo;
    }

    public String getDateRequest() {
        return dateRequest;
    }

    public boolean showCancelButton() {
        return cancelable;
    }
}
