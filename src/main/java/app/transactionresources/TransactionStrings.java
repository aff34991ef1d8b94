/*
 * Gives the transactions history's string resource ids in one place: the transaction type filter
 * labels, the transaction id label and the withholding tax deduction label.
 */
package app.transactionresources;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the strings of the transactions history. */
public final class TransactionStrings {

    /**
     * The filter labels run from "all" to the single transaction types (bets, deposits, transfers,
     * winnings, withdrawals).
     */
    public static final int label_all = R.string.label_all;
    public static final int label_bets = R.string.label_bets;
    public static final int label_deposits = R.string.label_deposits;
    public static final int label_transaction_type = R.string.label_transaction_type;
    public static final int label_transfers = R.string.label_transfers;
    public static final int label_winnings = R.string.label_winnings;
    public static final int label_withdrawals = R.string.label_withdrawals;
    public static final int transaction_id = R.string.transaction_id;
    public static final int withholding_tax_deduction_label = R.string.withholding_tax_deduction_label;

    /**
     * Private: only constants, no instances.
     */
    private TransactionStrings() {
    }
}
