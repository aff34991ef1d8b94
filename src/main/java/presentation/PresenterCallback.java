package presentation;

import rx.functions.Action0;

/**
 * Turns the funds screen's progress on when one of its requests starts (even kinds) and off when
 * it ends (odd kinds).
 */
public final class PresenterCallback implements Action0 {
    public final FundsPresenter presenter;
    public final int kind;

    public PresenterCallback(FundsPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void call() {
        presenter.setLoading(kind % 2 == 0);
    }
}
