/*
 * Loads the responsible gaming page into its view from the stored app config's web URL, together
 * with the current language; both are read from the preferences obtained at construction.
 */
package content;

import com.evtario.sportpesa.commonmodule.data.models.app_config.AppConfigResponse;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;

import app.account.Dependencies;
import mvp.BasePresenter;
import mvp.ResponsibleGamingView;

/**
 * The responsible gaming screen's presenter: shows the site's responsible gaming page in the
 * chosen language.
 */
public final class ResponsibleGamingPresenter extends BasePresenter<ResponsibleGamingView> {
    public AppPreferences preferences;

    public ResponsibleGamingPresenter() {
        this.preferences = Dependencies.preferences();
    }

    @Override
    protected void onFirstViewAttach() {
        AppConfigResponse config = preferences.getAppConfig();
        // With no config or no web URL the view is left untouched: nothing is loaded and no error
        // is shown.
        if (config != null && config.getWebUrl() != null) {
            view.loadResponsibleGamingUrl(config.getWebUrl(), preferences.getCurrentLanguage());
        }
    }
}
