/*
 * Connects the three presenters of ResetPasswordStep2Fragment to the b2.a_2 base, where a step
 * number chooses both the presenter class that is built and the fragment field that receives it.
 * Step 0 is LoginPresenter into loginPresenter, step 1 is ChatState into step2Presenter, and step
 * 2 is ResetPasswordStepPresenter into resetCodePresenter.
 */
package app.auth.ui;

import app.flows.LoginPresenter;
import reset.ChatState;
import reset.ResetPasswordStepPresenter;

public final class PresenterBinding extends b2.a_2 {

    public final int step;

    /**
     * Every step takes the same path, and attach switches on step again, so the object must be the
     * fragment and the presenter must match the step's class, or a cast throws ClassCastException.
     */
    @Override
    public final void a(Object object, fg.b_2 basePresenter) {
        switch (step) {
            case 0:
                attach((ResetPasswordStep2Fragment) object, basePresenter);
                break;
            case 1:
                attach((ResetPasswordStep2Fragment) object, basePresenter);
                break;

            default:
                attach((ResetPasswordStep2Fragment) object, basePresenter);
                break;
        }
    }

    /**
     * Casts the object to the fragment, so any other type throws ClassCastException, then returns
     * a new presenter from createPresenter without storing it.
     */
    @Override
    public final fg.b_2 b(Object object) {
        switch (step) {
            case 0:
                ResetPasswordStep2Fragment castedObject = (ResetPasswordStep2Fragment) object;
                return createPresenter();
            case 1:
                ResetPasswordStep2Fragment castedObject2 = (ResetPasswordStep2Fragment) object;
                return createPresenter();
            default:
                ResetPasswordStep2Fragment castedObject3 = (ResetPasswordStep2Fragment) object;
                return createPresenter();
        }
    }

    public final void attach(ResetPasswordStep2Fragment castedObject, fg.b_2 newPresenter) {
        switch (step) {
            case 0:
                castedObject.loginPresenter = (LoginPresenter) newPresenter;
                break;
            case 1:
                castedObject.step2Presenter = (ChatState) newPresenter;
                break;
            default:
                castedObject.resetCodePresenter = (ResetPasswordStepPresenter) newPresenter;
                break;
        }
    }

    public final fg.b_2 createPresenter() {
        switch (step) {
            case 0:
                return new LoginPresenter();
            case 1:
                return new ChatState();
            default:
                return new ResetPasswordStepPresenter();
        }
    }


    /**
     * Only steps 0, 1 and 2 give a name, class and target field that line up: step 1 passes
     * "presenterStep2" with ChatState, step 2 passes "resetCodePresenter" with
     * ResetPasswordStepPresenter, and any other value passes "loginPresenter" with LoginPresenter.
     */
    public PresenterBinding(int step) {
        super(step == 1 ? "presenterStep2" : step == 2 ? "resetCodePresenter" : "loginPresenter", step == 1 ? ChatState.class :
                step == 2 ? ResetPasswordStepPresenter.class : LoginPresenter.class);
        this.step = step;
    }
}
