package app.base;

import com.evtario.sportpesa.commonmodule.data.network.error.APIError;
import com.evtario.sportpesa.commonmodule.data.network.error.RetrofitErrorHandler;

import java.io.IOException;

import app.dravenor.ApiView;
import bets.BetsController;
import retrofit2.HttpException;
import rx.subscriptions.CompositeSubscription;

/**
 * A paged list presenter: it keeps its requests in {@link #compositeSubscription} (ended with the
 * presenter), shows the loading state that fits the kind of load, and turns request errors into
 * the messages of its screen.
 */
public abstract class BasePresenter2<V extends ApiView> extends BetsController<V> {

    public final CompositeSubscription compositeSubscription = new CompositeSubscription();

    /**
     * The load-more row for a next page, the pull-to-refresh spinner for a refresh, else the page
     * loader; the date filters, switched off while a load runs, are switched on again at its end.
     */
    public void showLoading(boolean loading, boolean isLoadMore, boolean isRefresh) {
        isLoading = loading;
        if (!loading) {
            viewState.enableCalendarButtons();
        }
        if (isLoadMore) {
            viewState.showLoadingItemIndicator(loading);
        } else if (isRefresh) {
            viewState.showRefreshingIndicator(loading);
        } else {
            viewState.setLoading(loading);
        }
    }

    /**
     * 503 opens the shutdown screen; a server error with a known code shows its message, others
     * the generic one; a network failure shows the network message.
     */
    public void handleError(Throwable e) {
        isLoading = false;
        if (e instanceof HttpException) {
            HttpException http = (HttpException) e;
            if (http.code() == 503) {
                viewState.showTemporalyShutdownActivity();
                return;
            }
            APIError error = RetrofitErrorHandler.parseError(http);
            int index = error == null ? 0 : APIError.getIndexOfErrorMessage(error.getReturnCode());
            if (index > 0) {
                viewState.showRequestError(index);
            } else {
                viewState.showRequestUnknownError(http.code());
            }
        } else if (e instanceof IOException) {
            viewState.showMessage(app.resources2.StringIds.err_generic_network);
        } else {
            viewState.showRequestUnknownError(0);
        }
    }

    @Override
    public void onDestroy() {
        compositeSubscription.unsubscribe();
        super.onDestroy();
    }
}
