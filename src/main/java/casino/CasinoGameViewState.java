package casino;

import viewstate.ViewState;

/**
 * The view state of a casino game screen: it keeps the commands for its views and applies them.
 */
public class CasinoGameViewState extends ViewState<CasinoGameView> {
}
