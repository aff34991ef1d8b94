/*
 * Receives the main balance result for ChipsBalancePresenter and decides whether to show it or to
 * ask for the chips balance instead. Its two flags are carried unchanged into the view update or
 * into fetchChipsBalance.
 */
package app.balance;

import com.evtario.sportpesa.commonmodule.data.models.BalanceResponse;

import logging.Logger;
import observable.BaseSubscriber;

import java.math.BigDecimal;

import retrofit2.HttpException;

public final class ChipsBalanceSubscriber
extends BaseSubscriber {

    public final ChipsBalancePresenter presenter;
    public final boolean includeBonus;
    public final boolean loadMore;

    public ChipsBalanceSubscriber(ChipsBalancePresenter chipsBalancePresenter, boolean bl, boolean bl2) {
        this.presenter = chipsBalancePresenter;
        this.includeBonus = bl;
        this.loadMore = bl2;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
        try {
            // Errors that are not HttpException leave this null and go straight to handleError.
            HttpException httpException = throwable instanceof HttpException ? (HttpException)throwable : null;
            // Only a 404 that carries a response switches to the chips request, with the second
            // flag true; every other error goes to the presenter's handler.
            if (httpException == null || httpException.response() == null || httpException.code() != 404) {
                this.presenter.handleError(throwable);
                return;
            }
            ChipsBalancePresenter.fetchChipsBalance(this.presenter, this.includeBonus, true, this.loadMore);
            return;
        }
        catch (Exception exception) {
            // A failure while handling the error is only logged, so the view gets no further
            // update.
            Logger.log("getChipsBalance ex=" + exception.getMessage());
            return;
        }
    }

    @Override
    public void onNext(Object object) {
        BalanceResponse response = (BalanceResponse)object;
        // A null response ends here with no view update and no chips request.
        if (response != null) {
            // Either amount above zero shows both; for example balance 0 with bonus 5 is shown,
            // while balance 0 with bonus 0 leads to the chips request with the second flag false.
            if (response.getBalance().compareTo(BigDecimal.ZERO) > 0 || response.getBonusBalance().compareTo(BigDecimal.ZERO) > 0) {
                ((AmountListener)this.presenter.view).onAmountsChanged(response.getBalance(), false, false, this.includeBonus, this.loadMore, response.getBonusBalance());
                return;
            }
            // nothing on the main balance: fall back to the chips balance
            ChipsBalancePresenter.fetchChipsBalance(this.presenter, this.includeBonus, false, this.loadMore);
        }
    }
}
