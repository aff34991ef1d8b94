package app.auth.mvp;

import actions.SimpleAction;

/**
 * Used by ResetPasswordPresenter with mode 0 in doOnStart and mode 1 in doOnFinish, so progress is
 * shown for as long as the request runs.
 */
public final class LoadingAction implements SimpleAction {
    public final int mode;
    public final ResetPasswordPresenter presenter;

    public LoadingAction(ResetPasswordPresenter paramsPresenter, int i) {
        this.mode = i;
        this.presenter=paramsPresenter;
    }

    // Mode 0 shows the progress indicator, any other mode hides it.
    @Override
    public final void call() {
        switch (mode){
            case 0:
        ((ResetPasswordView) presenter.viewState).setProgressVisible(true); break;
            default:((ResetPasswordView) presenter.viewState).setProgressVisible(false); break;
        }
    }
}
