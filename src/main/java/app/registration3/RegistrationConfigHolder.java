package app.registration3;

import app.analytics.AppTracker;
import mvp.BasePresenter;
import app.App;
import app.di.DependencyProviders;
import com.evtario.sportpesa.commonmodule.data.models.app_config.AppConfigResponse;

public final class RegistrationConfigHolder extends BasePresenter {

    public AppTracker tracker;

    /**
     * This reads App.dependencies during construction, so it must be created only after that field
     * has been assigned.
     */
    public RegistrationConfigHolder() {
        DependencyProviders provider = App.dependencies;
        AppConfigResponse config = provider.config.get();
        tracker = provider.wallets.get();
    }

}
