package wallet;

import viewstate.ViewState;

/**
 * The view state of the wallet history screen: it keeps the commands for its views and applies them.
 */
public class WalletHistoryViewState extends ViewState<WalletHistoryView> {
}
