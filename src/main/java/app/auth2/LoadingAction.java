package app.auth2;

import rx.functions.Action0;

/**
 * Shows the change password screen's progress while its request runs: mode 0 when it starts,
 * any other mode when it ends.
 */
public final class LoadingAction implements Action0 {
    public final AccountPresenter presenter;
    public final int mode;

    public LoadingAction(AccountPresenter presenter, int mode) {
        this.presenter = presenter;
        this.mode = mode;
    }

    @Override
    public final void call() {
        ((ResultListener) presenter.viewState).showLoading(mode == 0);
    }
}
