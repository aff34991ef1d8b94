package bets;

import mvp.BasePresenter;

/**
 * A presenter of a paged bet history: it loads one page at a time and keeps whether a page is
 * loading, whether the last page was reached and whether anything was loaded yet.
 */
public abstract class BetsController<V> extends BasePresenter<V> {

    public boolean isLoading;
    public boolean isLastPage;
    public boolean isLoaded;

    /** Loads the next page (isLoadMore), the first page again (isRefresh), or the first page. */
    public abstract void loadHistory(boolean isLoadMore, boolean isRefresh, boolean countryCheckFailed);
}
