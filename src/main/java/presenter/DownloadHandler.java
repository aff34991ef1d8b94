package presenter;

/**
 * Marks the update download of the splash presenter as running (kind 0, on subscribe) or as no
 * longer requesting (kind 1, on terminate), so that a second tap on "update" starts no second one.
 */
public final class DownloadHandler implements il.a_2 {

    public final ContentTypeF presenter;
    public final int kind;

    public DownloadHandler(ContentTypeF presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void call() {
        if (kind == 0) {
            presenter.downloading = true;
            presenter.view.updateProgress(0);
        } else {
            presenter.downloading = false;
        }
    }
}
