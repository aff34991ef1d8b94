package com.evtario.sportpesa.commonmodule.data.models.funds;

/** List row that shows the user's balance above the fund methods. */
public class BalanceDivider {
    private String balance;

    public BalanceDivider(String balance) {
        this.balance = balance;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
