package registration;

import viewstate.ViewState;

/**
 * The view state of the account verification step: it keeps the commands for its views and applies them.
 */
public class VerifyAccountViewState extends ViewState<VerifyAccountView> {
}
