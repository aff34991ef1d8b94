package session.events;

import viewstate.ViewState;

/**
 * The view state of a session-bound screen: it keeps the commands for its views and applies them.
 */
public class SessionViewState extends ViewState<SessionView> {
}
