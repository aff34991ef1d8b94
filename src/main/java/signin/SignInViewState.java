package signin;

import viewstate.ViewState;

/**
 * The view state of the sign-in screen: it keeps the commands for its views and applies them.
 */
public class SignInViewState extends ViewState<SignInView> {
}
