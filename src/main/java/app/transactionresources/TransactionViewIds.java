/*
 * Gives the view ids of the transactions history's layouts in one place, so its screens and row
 * adapter refer to them through this class. The ids cover the date filter, the balance header and
 * its funds buttons, and the fields shown for each transaction.
 */
package app.transactionresources;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the view ids of the transactions history. */
public final class TransactionViewIds {

    /**
     * The filter and reset controls come first, then the date filter containers.
     */
    public static final int i_reset_filter = R.id.i_reset_filter;
    public static final int img_filter = R.id.img_filter;
    public static final int ll_date_filter_transaction = R.id.ll_date_filter_transaction;
    public static final int ll_from_layout = R.id.ll_from_layout;
    public static final int ll_transaction_btns = R.id.ll_transaction_btns;
    /**
     * The balance block with its add and withdraw funds actions.
     */
    public static final int rl_balance = R.id.rl_balance;
    public static final int tb_transactions = R.id.tb_transactions;
    public static final int tv_add_funds = R.id.tv_add_funds;
    /**
     * The per-transaction fields: amount, date, description and id.
     */
    public static final int tv_amount = R.id.tv_amount;
    public static final int tv_balance = R.id.tv_balance;
    public static final int tv_current_balance_title = R.id.tv_current_balance_title;
    public static final int tv_date = R.id.tv_date;
    public static final int tv_description = R.id.tv_description;
    public static final int tv_from_date = R.id.tv_from_date;
    public static final int tv_from_title = R.id.tv_from_title;
    public static final int tv_id = R.id.tv_id;
    public static final int tv_to_date = R.id.tv_to_date;
    public static final int tv_to_title = R.id.tv_to_title;
    public static final int tv_withdraw_funds = R.id.tv_withdraw_funds;
    public static final int v_not_available = R.id.v_not_available;

    /**
     * Private: only constants, no instances.
     */
    private TransactionViewIds() {
    }
}
