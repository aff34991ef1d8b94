package wallet;

import viewstate.ViewState;

/**
 * The view state of the wallet screen: it keeps the commands for its views and applies them.
 */
public class WalletViewState extends ViewState<WalletView> {
}
