package presenter;

import com.evtario.sportpesa.commonmodule.data.models.app_config.AppConfigResponse;

import okhttp3.ResponseBody;

/**
 * Receives the splash presenter's requests: kind 0 the app config, kind 1 the body of the update
 * package, which is then written to the download folder.
 */
public final class DownloadFinishHandler extends el.o_2 {

    public final ContentTypeF presenter;
    public final int kind;

    public DownloadFinishHandler(ContentTypeF presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (kind == 0) {
            presenter.onAppConfigFailed(e);
        } else {
            presenter.onDownloadFailed(e);
        }
    }

    @Override
    public void onNext(Object response) {
        if (kind == 0) {
            presenter.onAppConfigLoaded((AppConfigResponse) response);
        } else {
            presenter.saveApk((ResponseBody) response);
        }
    }
}
