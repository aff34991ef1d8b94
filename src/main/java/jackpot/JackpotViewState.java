package jackpot;

import viewstate.ViewState;

/**
 * The view state of the jackpot screen: it keeps the commands for its views and applies them.
 */
public class JackpotViewState extends ViewState<JackpotView> {
}
