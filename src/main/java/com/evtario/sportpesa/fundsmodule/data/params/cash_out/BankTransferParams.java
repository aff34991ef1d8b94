/*
 * Carries the body of a bank transfer withdraw as four final string fields, set only by the
 * constructor, with the amount kept as text.
 */
package com.evtario.sportpesa.fundsmodule.data.params.cash_out;

/** Body of a bank transfer withdraw. */
public class BankTransferParams {
    public final String userId;
    public final String amount;
    public final String bankId;
    public final String accountNumber;

    public BankTransferParams(String userId, String amount, String bankId, String accountNumber) {
        this.userId = userId;
        this.amount = amount;
        this.bankId = bankId;
        this.accountNumber = accountNumber;
    }
}
