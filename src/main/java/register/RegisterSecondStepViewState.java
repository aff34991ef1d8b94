package register;

import viewstate.ViewState;

/**
 * The view state of the second registration step: it keeps the commands for its views and applies them.
 */
public class RegisterSecondStepViewState extends ViewState<RegisterSecondStepView> {
}
