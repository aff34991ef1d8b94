package games;

import viewstate.ViewState;

/**
 * The view state of the game widget screen: it keeps the commands for its views and applies them.
 */
public class GameWidgetViewState extends ViewState<GameWidgetView> {
}
