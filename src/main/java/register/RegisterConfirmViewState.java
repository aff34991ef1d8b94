package register;

import viewstate.ViewState;

/**
 * The view state of the registration confirmation step: it keeps the commands for its views and applies them.
 */
public class RegisterConfirmViewState extends ViewState<RegisterConfirmView> {
}
