/*
 * An RxJava subscriber that hands each non-null value to the presenter's funds view as a balance
 * and each error to the presenter's error handler; completion does nothing.
 */
package withdrawpresenter;

import com.evtario.sportpesa.commonmodule.data.models.BalanceResponse;

import app.bridge.FundsView;
import app.bridge.WithdrawPresenter;
import rx.Subscriber;

/** Receives the funds data the detailed withdraw screen reloads (kind 3): the balance it shows. */
public final class PresenterSubscriber extends Subscriber<Object> {
    public final WithdrawPresenter presenter;
    public final int kind;

    public PresenterSubscriber(WithdrawPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        presenter.handleError(e);
    }

    @Override
    public void onNext(Object value) {
        // Null values are skipped; any other value is cast to BalanceResponse, so a value of
        // another type throws ClassCastException here.
        if (value != null) {
            ((FundsView) presenter.fundsView).showBalance((BalanceResponse) value);
        }
    }
}
