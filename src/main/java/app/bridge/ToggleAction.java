package app.bridge;

import rx.functions.Action0;

/**
 * Shows the amount screen's progress while one of its withdraw requests runs: kinds 5, 7, 9 and
 * 25 start a request, the kind after each ends it.
 */
public final class ToggleAction implements Action0 {
    public final DepositPresenter2 presenter;
    public final int kind;

    public ToggleAction(DepositPresenter2 presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void call() {
        boolean starting = kind == 5 || kind == 7 || kind == 9 || kind == 25;
        ((FundsListener) presenter.view).setProgressVisible(starting);
    }
}
