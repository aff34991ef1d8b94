/*
 * Handles the result of either a chips-balance request or a page of casino bet history, as chosen
 * by the mode. In mode 0 it sends a zero-amount update to the ChipsBalancePresenter view, flagged
 * by whether the chips balance is at most zero. In other modes it hides progress, updates the
 * DraveNorPresenter loading flags and lastQueryDate, then replaces or appends the bets or shows
 * the empty state.
 */
package app.balance;

import com.evtario.sportpesa.commonmodule.data.models.BalanceResponse;
import com.evtario.sportpesa.gamesmodule.data.models.DraveNorCasino;
import com.evtario.sportpesa.gamesmodule.data.models.DraveNorCasinoBets;

import app.dravenor.ApiView;
import app.dravenor.DraveNorPresenter;
import app.menu.LoadMoreItem;
import app.ui3.DateUtils;
import app.ui3.ValueUtils;
import observable.BaseSubscriber;
import mvp.BasePresenter;
import org.joda.time.DateTime;

import java.math.BigDecimal;
import java.util.ArrayList;

import retrofit2.HttpException;

/**
 * Mode 0 handles the chips balance for a ChipsBalancePresenter. Any other mode handles a
 * bet-history page for a DraveNorPresenter, and the presenter type must match the mode.
 */
public final class DraveNorSubscriber
extends BaseSubscriber {

    public final int mode;
    public final BasePresenter presenter;
    public final boolean refresh;
    public final boolean append;
    public final boolean hasMore;

    public DraveNorSubscriber(BasePresenter basePresenter, boolean bl, boolean bl2, boolean bl3, int n) {
        this.mode = n;
        this.presenter = basePresenter;
        this.refresh = bl;
        this.append = bl2;
        this.hasMore = bl3;
    }

    @Override
    public void onCompleted() {
        // Mode 0 has nothing to finish; the bet-history mode hides progress when the stream
        // completes.
        switch (this.mode) {
            case 0: {
                return;
            }
        }
        ((ApiView)((DraveNorPresenter)this.presenter).view).hideProgress();
    }

    @Override
    public void onError(Throwable throwable) {
        switch (this.mode) {
            // In mode 0 every error, a 404 included, goes straight to the presenter's handler.
            case 0: {
                ((ChipsBalancePresenter)this.presenter).handleError(throwable);
                return;
            }
        }
        DraveNorPresenter draveNorPresenter = (DraveNorPresenter)this.presenter;
        ((ApiView)draveNorPresenter.view).hideProgress();
        // Errors that are not HTTP errors hide progress and go to the error handler.
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException)throwable;
            if (httpException.response() != null) {
                // A 404 with a response is shown as the empty state rather than passed to the
                // error handler.
                if (httpException.code() == 404) {
                    ((ApiView)draveNorPresenter.view).showEmptyState(true);
                    return;
                }
                draveNorPresenter.handleError(throwable);
                return;
            }
            draveNorPresenter.handleError(throwable);
            return;
        }
        draveNorPresenter.handleError(throwable);
    }

    @Override
    public void onNext(Object object) {
        switch (this.mode) {
            case 0: {
                BalanceResponse response = (BalanceResponse)object;
                // Both amounts sent are zero; the third flag is true when the chips balance is
                // zero or negative, so a chips balance of 0 gives true and 3.5 gives false.
                if (response != null) {
                    ((AmountListener)((ChipsBalancePresenter)this.presenter).view).onAmountsChanged(BigDecimal.ZERO, this.refresh, response.getBalance().compareTo(BigDecimal.ZERO) <= 0, this.append, this.hasMore, BigDecimal.ZERO);
                }
                return;
            }
        }
        DraveNorCasinoBets bets = (DraveNorCasinoBets)object;
        ((ApiView)((DraveNorPresenter)this.presenter).view).hideProgress();
        ((ApiView)((DraveNorPresenter)this.presenter).view).setRefreshing(this.refresh);
        DraveNorPresenter draveNorPresenter = (DraveNorPresenter)this.presenter;
        // Clearing isLoading and setting isLoaded happen before the page is examined, so they hold
        // for empty pages too.
        draveNorPresenter.isLoading = false;
        draveNorPresenter.isLoaded = true;
        if (ValueUtils.isNotEmpty(bets.getBets())) {
            ((ApiView)((DraveNorPresenter)this.presenter).view).showEmptyState(false);
            // next page starts one millisecond before the oldest bet received
            DateTime dateTime = DateUtils.toDateTime(DateUtils.parseDateOrNull(((DraveNorCasino)bets.getBets().get(bets.getBets().size() - 1)).getTime(), DateUtils.isoUtcFormatter).getTime() - 1L);
            ((DraveNorPresenter)this.presenter).lastQueryDate = DateUtils.isoMillisFormatter.print(dateTime);
            ArrayList list = new ArrayList<>(bets.getBets());
            // The load-more row is added only for a page of exactly 10 bets that the response
            // flags as having more; 10 such bets give 11 items, 9 bets give 9.
            if (bets.getBets().size() == 10 && bets.getLoadMore()) {
                list.add(new LoadMoreItem());
            }
            // append false with hasMore true replaces the shown list; every other combination
            // appends.
            if (!this.append && this.hasMore) {
                ((ApiView)((DraveNorPresenter)this.presenter).view).showBets(list);
                return;
            }
            ((ApiView)((DraveNorPresenter)this.presenter).view).appendBets(list);
            return;
        }
        // An empty page shows the empty state only when hasMore is false; otherwise the current
        // list stays as it is.
        if (!this.hasMore) {
            ((ApiView)((DraveNorPresenter)this.presenter).view).showEmptyState(true);
        }
    }
}
