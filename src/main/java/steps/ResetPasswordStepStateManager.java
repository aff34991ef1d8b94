package steps;

import java.util.Collections;

import reset.ResetPasswordStepView;
import viewstate.ProxyViewState;

/**
 * The view state of the reset-code presenter: records the calls made on ResetPasswordStepView and
 * applies them to the attached reset steps.
 */
public class ResetPasswordStepStateManager extends ProxyViewState<ResetPasswordStepView> {

    public ResetPasswordStepStateManager() {
        super(Collections.<Class<?>>singletonList(ResetPasswordStepView.class));
    }
}
