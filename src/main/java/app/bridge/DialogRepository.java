package app.bridge;

import rx.functions.Action0;

/**
 * Shows the deposit screen's progress when one of DepositPresenter2's requests starts and hides it
 * when it ends: the start kinds of each request turn it on, its end kinds off.
 */
public final class DialogRepository implements Action0 {
    public final DepositPresenter2 presenter;
    public final int kind;

    public DialogRepository(DepositPresenter2 presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void call() {
        switch (kind) {
            case 2:
            case 11:
            case 12:
            case 14:
            case 17:
            case 19:
            case 21:
            case 23:
                ((FundsListener) presenter.view).setProgressVisible(true);
                return;
            default:
                ((FundsListener) presenter.view).setProgressVisible(false);
        }
    }
}
