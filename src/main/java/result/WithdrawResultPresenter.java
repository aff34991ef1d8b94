package result;

import com.evtario.sportpesa.casino.CasinoApplication;
import com.evtario.sportpesa.commonmodule.data.models.app_config.AppConfigResponse;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;

import mvp.BasePresenter;

/**
 * Presenter of a withdraw result screen: goToSports sends the user on to the sports site, which
 * closes the withdraw screens.
 */
public class WithdrawResultPresenter<V> extends BasePresenter<V> {
    public static final String DESTINATION_SPORTS = "sports";

    public AppPreferences preferences;

    public WithdrawResultPresenter() {
        preferences = CasinoApplication.getInstance().preferences;
    }

    public final void goToSports() {
        AppConfigResponse config = preferences.getAppConfig();
        String url = config == null ? "" : config.getWebUrl();
        ((WithdrawResultView) view).onRetry(url, DESTINATION_SPORTS);
    }
}
