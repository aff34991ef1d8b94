package transactions;

import viewstate.ViewState;

/**
 * The view state of the transactions screen: it keeps the commands for its views and applies them.
 */
public class TransactionsViewState extends ViewState<TransactionsView> {
}
