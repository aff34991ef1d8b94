package activation;

import viewstate.ViewState;

/**
 * The view state of the account activation screen: it keeps the commands for its views and applies them.
 */
public class ActivationViewState extends ViewState<ActivationView> {
}
