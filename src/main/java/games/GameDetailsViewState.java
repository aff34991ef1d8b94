package games;

import viewstate.ViewState;

/**
 * The view state of a game details screen: it keeps the commands for its views and applies them.
 */
public class GameDetailsViewState extends ViewState<GameDetailsView> {
}
