/*
 * Runs as an Rx action around the balance requests of ChipsBalancePresenter and turns its progress
 * indicator on or off according to the mode set at construction. Modes 0 and 2 show it and any
 * other mode hides it; 0 and 1 set it on the view directly, while 2 and every other value go
 * through showProgress.
 */
package app.balance;

import functions.Action;

public final class BalanceAction implements Action {

    public final int mode;
    public final ChipsBalancePresenter presenter;

    public BalanceAction(ChipsBalancePresenter chipsBalancePresenter, int n) {
        this.mode = n;
        this.presenter = chipsBalancePresenter;
    }

    @Override
    public final void call() {
        switch (this.mode) {
            case 0: {
                ((AmountListener)this.presenter.view).setProgressVisible(true);
                return;
            }
            case 1: {
                ((AmountListener)this.presenter.view).setProgressVisible(false);
                return;
            }
            case 2: {
                ChipsBalancePresenter chipsBalancePresenter = this.presenter;
                chipsBalancePresenter.showProgress(true, false, false);
                return;
            }
        }
        ChipsBalancePresenter chipsBalancePresenter = this.presenter;
        chipsBalancePresenter.showProgress(false, false, false);
    }
}
