/*
 * Action that sets the loading flag on the CashOutPresenter's viewState, cast to BridgeListener on
 * each call. Modes 0 and 2 turn loading on; mode 1 and any other value turn it off. The
 * presenter's viewState must be a BridgeListener when call runs.
 */
package app.bridge;

import action.Action;

public final class LoadingStateAction implements Action {
    public final CashOutPresenter presenter;
    public final int mode;

    @Override
    public final void call() {
        switch (mode) {
            case 0:
                ((BridgeListener) presenter.viewState).setLoading(true);
                break;
            case 1:
                ((BridgeListener) presenter.viewState).setLoading(false);
                break;
            case 2:
                ((BridgeListener) presenter.viewState).setLoading(true);
                break;
            default:
                ((BridgeListener) presenter.viewState).setLoading(false);
        }
    }

    public LoadingStateAction(CashOutPresenter p, int mode) {
        this.mode = mode;
        presenter = p;
    }
}
