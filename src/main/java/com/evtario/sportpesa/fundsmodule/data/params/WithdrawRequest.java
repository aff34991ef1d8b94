package com.evtario.sportpesa.fundsmodule.data.params;

import com.evtario.sportpesa.fundsmodule.data.models.PendingWithdraw;

import java.util.List;

/** The user's withdraw requests that are still pending, as the pending withdraws request returns them. */
public class WithdrawRequest {
    private List<PendingWithdraw> withdraws;

    public List<PendingWithdraw> getWithdraws() {
        return withdraws;
    }
}
