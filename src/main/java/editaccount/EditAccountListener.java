package editaccount;

import app.account.EditAccountPresenter;

/**
 * Receives the answer of the complete-profile save (kind 2): the presenter reports the saved
 * profile to the dialog, or shows the request's error.
 */
public final class EditAccountListener extends el.o_2 {
    public final EditAccountPresenter presenter;
    public final int kind;

    public EditAccountListener(EditAccountPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onNext(Object result) {
        presenter.onProfileSaved();
    }

    @Override
    public void onError(Throwable error) {
        presenter.onRequestFailed(error);
    }

    @Override
    public void onCompleted() {
        // The answer arrived in onNext.
    }
}
