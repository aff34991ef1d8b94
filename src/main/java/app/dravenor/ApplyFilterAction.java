/*
 * An RxJava Action0 that reports a history request's loading state to the presenter. Mode 0 calls
 * showLoading(true, …) and any other mode calls showLoading(false, …), passing on the load-more
 * and refresh flags it was built with.
 */
package app.dravenor;

import rx.functions.Action0;

public final class ApplyFilterAction implements Action0 {

    public final DraveNorPresenter presenter;
    public final int mode;

    public ApplyFilterAction(DraveNorPresenter presenter, boolean isLoadMore, boolean isRefresh, int mode) {
        this.mode = mode;
        this.presenter = presenter;
        this.isLoadMore = isLoadMore;
        this.isRefresh = isRefresh;
    }

    public final boolean isLoadMore;
    public final boolean isRefresh;

    @Override
    public final void call() {
        switch (mode) {
            case 0:
                this.presenter.showLoading(true, this.isLoadMore, this.isRefresh);
                break;
            default:
                this.presenter.showLoading(false, this.isLoadMore, this.isRefresh);
                break;
        }
    }
}
