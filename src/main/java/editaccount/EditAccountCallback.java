package editaccount;

import app.account.EditAccountPresenter;
import mvp.MessageView;

/**
 * Shows (kind 4, request started) or hides (kind 5, request ended) the progress of the
 * complete-profile save.
 */
public final class EditAccountCallback implements il.a_2 {
    public final EditAccountPresenter presenter;
    public final int kind;

    public EditAccountCallback(EditAccountPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void call() {
        ((MessageView) presenter.viewState).setProgressVisible(kind == 4);
    }
}
