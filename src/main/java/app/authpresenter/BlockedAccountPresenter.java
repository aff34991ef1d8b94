package app.authpresenter;

import com.evtario.sportpesa.commonmodule.data.models.app_config.AppConfigResponse;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;

import app.App;
import mvp.BasePresenter;

/**
 * Presenter of the blocked-account screen: gives it the customer care email and phone number of
 * the stored app config.
 */
public class BlockedAccountPresenter extends BasePresenter<BlockedAccountView> {
    public AppPreferences preferences;

    public BlockedAccountPresenter() {
        preferences = (AppPreferences) App.component.preferencesProvider.get();
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        AppConfigResponse config = preferences.getAppConfig();
        String email = config == null || config.getEmailSupport() == null ? "" : config.getEmailSupport();
        String phone = config == null || config.getNumber1Help() == null ? "" : config.getNumber1Help();
        viewState.showSupportContacts(email, phone);
    }
}
