package wallet;

import viewstate.ViewState;

/**
 * The view state of the wallet transfer screen: it keeps the commands for its views and applies them.
 */
public class TransferViewState extends ViewState<TransferView> {
}
