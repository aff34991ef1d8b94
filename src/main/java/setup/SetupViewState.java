package setup;

import viewstate.ViewState;

/**
 * The view state of the setup screen: it keeps the commands for its views and applies them.
 */
public class SetupViewState extends ViewState<SetupView> {
}
