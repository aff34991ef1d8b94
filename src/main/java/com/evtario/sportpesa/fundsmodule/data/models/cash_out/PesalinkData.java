package com.evtario.sportpesa.fundsmodule.data.models.cash_out;

import org.parceler.Parcel;

/** The bank account a withdraw goes to: the holder's name, the bank and the account number. */
@Parcel
public class PesalinkData {
    String name;
    String bankName;
    String accountNumber;

    public String getName() {
        return name;
    }

    public String getBankName() {
        return bankName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }
}
