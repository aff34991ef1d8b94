/*
 * An RxJava Action0 that sets loading on the presenter's viewState directly. Mode 0 passes true
 * and any other mode passes false, without going through the presenter's showLoading.
 */
package app.dravenor;

import rx.functions.Action0;

public final class SetFlagAction implements Action0 {

    public final DraveNorPresenter presenter;
    public final int mode;

    public SetFlagAction(DraveNorPresenter presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override
    public final void call() {
        switch (mode) {
            case 0:
                this.presenter.viewState.setLoading(true);
                break;
            default:
                this.presenter.viewState.setLoading(false);
                break;
        }
    }
}
