package presenters;

import com.evtario.sportpesa.authmodule.data.models.DocumentsStatus;

import app.account.UploadPresenter;

/**
 * Receives an identity-document answer for the upload presenter: kind 0 the upload (saved), kind
 * 1 the documents status (may documents be sent now).
 */
public final class UploadFinallyCallback extends el.o_2 {
    public final UploadPresenter presenter;
    public final int kind;

    public UploadFinallyCallback(UploadPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onNext(Object result) {
        if (kind == 0) {
            presenter.onFilesSaved();
        } else {
            presenter.onStatus((DocumentsStatus) result);
        }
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
