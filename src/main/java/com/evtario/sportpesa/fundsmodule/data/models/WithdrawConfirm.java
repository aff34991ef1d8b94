package com.evtario.sportpesa.fundsmodule.data.models;

/** Answer to a withdraw confirmation code: a return code, the attempts used and a description. */
public class WithdrawConfirm {
    private int returnCode;
    private int attempts;
    private String description;

    public int getReturnCode() {
        return returnCode;
    }

    public int getAttempts() {
        return attempts;
    }

    public String getDescription() {
        return description;
    }
}
