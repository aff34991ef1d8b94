package login;

import viewstate.ViewState;

/**
 * The view state of the login form: it keeps the commands for its views and applies them.
 */
public class LoginViewState extends ViewState<LoginView> {
}
