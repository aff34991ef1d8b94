package com.evtario.sportpesa.fundsmodule.data.models;

/** Answer to a withdraw request: the id of the request made and its status. */
public class WithdrawResponse {
    private String withdrawId;
    private String status;

    public String getWithdrawId() {
        return withdrawId;
    }

    public String getStatus() {
        return status;
    }
}
