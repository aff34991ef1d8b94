/*
 * Gives the transactions history's layout resource ids shorter names in one place, so its screens
 * refer to them here.
 */
package app.transactionresources;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the layouts of the transactions history. */
public final class TransactionLayouts {

    public static final int adapter_transactions_history = R.layout.adapter_transactions_history;
    public static final int fragment_transactions = R.layout.fragment_transactions;

    /**
     * Private: only constants, no instances.
     */
    private TransactionLayouts() {
    }
}
