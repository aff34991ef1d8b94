package com.evtario.sportpesa.fundsmodule.data.models.cash_out;

import funds.registry.StringIds;

/** Error body of the bank (Pesalink) cash-out requests; known codes map to a string resource. */
public class CashOutPesalinkError {
    private String code;
    private String detail;

    public String getCode() {
        return code;
    }

    public String getDetail() {
        return detail;
    }

    /** The string resource for the code, or 0 when there is none. */
    public int getErrDescription() {
        if (code == null) {
            return 0;
        }
        switch (code) {
            case "net_deposit_zero":
                return StringIds.withdrawal_net_deposit_zero_desc;
            case "withdraw_not_completed":
                return StringIds.withdraw_not_completed_desc;
            default:
                return 0;
        }
    }
}
