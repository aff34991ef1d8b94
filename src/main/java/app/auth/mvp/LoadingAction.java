package app.auth.mvp;

import rx.functions.Action0;

/**
 * Used by ResetPasswordPresenter with mode 0 in doOnSubscribe and mode 1 in doOnTerminate, so progress is
 * shown for as long as the request runs.
 */
public final class LoadingAction implements Action0 {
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
