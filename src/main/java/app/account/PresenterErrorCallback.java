package app.account;

/**
 * Receives the answer of the edit-profile save (kind 1) for the account controller: saved, or
 * the request's error shown on the screen.
 */
public final class PresenterErrorCallback extends el.o_2 {
    public final AccountController presenter;
    public final int kind;

    public PresenterErrorCallback(AccountController presenter, int kind) {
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
