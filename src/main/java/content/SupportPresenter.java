/*
 * Hands the whole stored app config to the support view, which picks the contact details out of
 * it.
 */
package content;

import com.evtario.sportpesa.commonmodule.data.models.app_config.AppConfigResponse;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;

import app.account.Dependencies;
import mvp.BasePresenter;
import mvp.SupportView;

/**
 * The support screen's presenter: shows the contact channels of the stored app config.
 */
public final class SupportPresenter extends BasePresenter<SupportView> {
    public AppPreferences preferences;

    public SupportPresenter() {
        this.preferences = Dependencies.preferences();
    }

    @Override
    protected void onFirstViewAttach() {
        AppConfigResponse config = preferences.getAppConfig();
        // Without a stored config the view is not called at all.
        if (config != null) {
            view.showContactInfo(config);
        }
    }
}
