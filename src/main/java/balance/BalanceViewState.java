package balance;

import viewstate.ViewState;

/**
 * The view state of a balance screen: it keeps the commands for its views and applies them.
 */
public class BalanceViewState extends ViewState<BalanceView> {
}
