package lobby;

import viewstate.ViewState;

/**
 * The view state of the lobby screen: it keeps the commands for its views and applies them.
 */
public class LobbyViewState extends ViewState<LobbyView> {
}
