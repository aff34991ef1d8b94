package app.account;

import com.evtario.sportpesa.authmodule.data.models.DocumentsStatus;
import com.evtario.sportpesa.commonmodule.data.network.ApiVersionDetector;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.evtario.sportpesa.commonmodule.data.preferences.Preferences;

import app.auth.AuthRepository;
import mvp.BasePresenter;
import mvp.Subscriptions;
import navigation.Navigator;
import upload.UploadView;

/**
 * The verify-identity presenter: asks the server whether documents may be sent now (the screen
 * allows adding them only then); the screen sends them through apiService and this presenter
 * reports the outcome.
 */
public final class UploadPresenter extends BasePresenter<UploadView> {
    public AuthRepository apiService;
    public Preferences prefs;
    public Navigator analytics;
    /** The requests of this presenter, stopped with it. */
    public final Subscriptions disposables = subscriptions;

    public UploadPresenter() {
        this.apiService = Dependencies.authRepository();
        this.prefs = Dependencies.preferences();
        this.analytics = Dependencies.analytics();
    }

    @Override
    protected void onFirstViewAttach() {
        loadStatus();
    }

    /** Asks whether documents may be sent; the answer enables or disables adding them. */
    public final void loadStatus() {
        AppPreferences store = (AppPreferences) prefs;
        if (!store.isLoggedIn()) {
            view.setUploadEnabled(false);
            return;
        }
        disposables.a(apiService.api.getDocumentsStatus(ApiVersionDetector.getApiVersion(), store.getToken(), store.getUserId())
                .f(sl.a_2.a()).d(gl.a_2.a())
                .e(new presenters.UploadFinallyCallback(this, 1)));
    }

    public final void onStatus(DocumentsStatus status) {
        view.setUploadEnabled(status != null && status.isUploadEnabled());
    }

    public final void onFilesSaved() {
        analytics.trackEvent("Documents_uploaded");
        view.onFilesSaved();
    }

    public final void onRequestFailed(Throwable error) {
        AccountErrors.show(view, error);
    }
}
