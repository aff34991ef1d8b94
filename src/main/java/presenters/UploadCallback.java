package presenters;

import app.account.UploadPresenter;
import mvp.MessageView;

/**
 * Shows (kind 2, upload started) or hides (kind 3, upload ended) the progress of the document
 * upload.
 */
public final class UploadCallback implements il.a_2 {
    public final UploadPresenter presenter;
    public final int kind;

    public UploadCallback(UploadPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void call() {
        ((MessageView) presenter.view).setProgressVisible(kind == 2);
    }
}
