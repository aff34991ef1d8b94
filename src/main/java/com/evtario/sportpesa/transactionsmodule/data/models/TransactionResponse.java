package com.evtario.sportpesa.transactionsmodule.data.models;

import java.math.BigDecimal;

/**
 * One row of the transactions history: reference, signed amount, balance after it, time,
 * description and its type code (tt: 1 deposit, 2 withdraw, 3 bet, 4 win, 5/76/77 transfers).
 */
public class TransactionResponse {
    private String refId;
    private String amount;
    private BigDecimal balance;
    private Long timestamp;
    private String description;
    private int tt;

    public String getRefId() {
        return refId;
    }

    public String getAmount() {
        return amount;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public String getDescription() {
        return description;
    }

    public int getTt() {
        return tt;
    }
}
