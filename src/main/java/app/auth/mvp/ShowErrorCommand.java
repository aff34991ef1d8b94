/*
 * Replayable command carrying two integers, where the constructor used fixes both the tag and the
 * view method. The two-argument form calls ResetPasswordView.showError, tagged showError. The
 * RegistrationNameView form calls RegistrationView.showDoBNameErr, tagged showDoBNameErr. The
 * ResetPasswordStepStateManager form calls ResetPasswordStepView.showStepError, tagged showErr.
 * The first argument of the three-argument forms only picks the overload.
 */
package app.auth.mvp;

import commands.ViewStateCommand;
import app.bootstrap.BaseView;
import registration.RegistrationNameView;
import session.events.RegistrationView;
import steps.ResetPasswordStepStateManager;
import reset.ResetPasswordStepView;
import strategy.DefaultStrategy;

// Shared by three views; action selects which view type receives the error.
public final class ShowErrorCommand extends ViewStateCommand<BaseView> {

    public final int errorCode;
    public final int result;
    public final int action;

    @Override
    public final void apply(BaseView view) {
        switch (action) {
            case 0: ((ResetPasswordView) view).showError(this.errorCode, this.result); break;
            case 1: ((RegistrationView) view).showDoBNameErr(this.errorCode, this.result); break;
            default: ((ResetPasswordStepView) view).showStepError(this.errorCode, this.result); break;
        }
    }

    public ShowErrorCommand(int code , int i) {
        super("showError", DefaultStrategy.class);
        this.action=0;
        this.errorCode = code;
        this.result = i;
      }
    public ShowErrorCommand(ResetPasswordStepStateManager manager,int code , int i) {
        super("showErr", DefaultStrategy.class);
        this.action=2;
        this.errorCode = code;
        this.result = i;
      }
    public ShowErrorCommand(RegistrationNameView title,int code , int i) {
        super("showDoBNameErr", DefaultStrategy.class);
        this.action=1;
        this.errorCode = code;
        this.result = i;
      }
}
