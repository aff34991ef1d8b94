package app.account;

import mvp.BasePresenter;
import mvp.MessageView;

/**
 * Shows or hides the progress of an account request on the presenter's screen: kinds 0 and 2
 * (request started) show it, kinds 1 and 3 (request ended) hide it.
 */
public final class PresenterCallback implements il.a_2 {
    public final BasePresenter presenter;
    public final int kind;

    public PresenterCallback(BasePresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void call() {
        ((MessageView) presenter.view).setProgressVisible(kind % 2 == 0);
    }
}
