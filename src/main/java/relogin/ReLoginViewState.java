package relogin;

import viewstate.ViewState;

/**
 * The view state of the sign-in again screen: it keeps the commands for its views and applies them.
 */
public class ReLoginViewState extends ViewState<ReLoginView> {
}
