package games;

import viewstate.ViewState;

/**
 * The view state of the games screen: it keeps the commands for its views and applies them.
 */
public class GamesViewState extends ViewState<GamesView> {
}
