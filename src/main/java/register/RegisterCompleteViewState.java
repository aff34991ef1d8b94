package register;

import viewstate.ViewState;

/**
 * The view state of the last registration step: it keeps the commands for its views and applies them.
 */
public class RegisterCompleteViewState extends ViewState<RegisterCompleteView> {
}
