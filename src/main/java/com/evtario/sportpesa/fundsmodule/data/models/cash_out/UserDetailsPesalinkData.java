package com.evtario.sportpesa.fundsmodule.data.models.cash_out;

import java.util.List;

/** The user's bank accounts known for withdraws. */
public class UserDetailsPesalinkData {
    private List<PesalinkData> accounts;

    public List<PesalinkData> getAccounts() {
        return accounts;
    }
}
