/*
 * Action that sets loading on the DepositPresenter's viewState through ErrorView. Mode 0 turns it
 * on, and every other mode turns it off.
 */
package app.bridge;

import action.Action;

public final class LoadingToggleAction implements Action {
    public final DepositPresenter presenter;
    public final int mode;

    @Override
    public final void call() {
        switch (mode) {
            case 0:
                ((ErrorView) presenter.viewState).setLoading(true);
                break;
            default:
                ((ErrorView) presenter.viewState).setLoading(false);
        }
    }

    public LoadingToggleAction(DepositPresenter p, int mode) {
        this.mode = mode;
        presenter = p;
    }
}
