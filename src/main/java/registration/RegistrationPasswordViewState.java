package registration;

import viewstate.ViewState;

/**
 * The view state of the registration's password step: it keeps the commands for its views and applies them.
 */
public class RegistrationPasswordViewState extends ViewState<RegistrationPasswordView> {
}
