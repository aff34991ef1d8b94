package com.evtario.sportpesa.commonmodule.data.models;

import java.math.BigDecimal;

/** A wallet balance as the server reports it: the main balance, the bonus balance and the currency. */
public class BalanceResponse {
    private BigDecimal balance;
    private BigDecimal bonusBalance;
    private String currency;

    public BalanceResponse() {
    }

    public BalanceResponse(BigDecimal balance, BigDecimal bonusBalance, String currency) {
        this.balance = balance;
        this.bonusBalance = bonusBalance;
        this.currency = currency;
    }

    public BigDecimal getBalance() {
        return balance == null ? BigDecimal.ZERO : balance;
    }

    public BigDecimal getBonusBalance() {
        return bonusBalance == null ? BigDecimal.ZERO : bonusBalance;
    }

    public String getCurrency() {
        return currency;
    }
}
