package jackpot;

import viewstate.ViewState;

/**
 * The view state of the jackpot results screen: it keeps the commands for its views and applies them.
 */
public class JackpotResultsViewState extends ViewState<JackpotResultsView> {
}
