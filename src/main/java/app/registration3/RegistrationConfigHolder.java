/*
 * Presenter whose constructor pulls dependencies from App.dependencies and keeps only the
 * navigator, in the public field tracker.
 */
package app.registration3;

import navigation.Navigator;
import mvp.BasePresenter;
import app.App;
import app.di.DependencyProviders;
import com.evtario.sportpesa.commonmodule.data.models.app_config.AppConfigResponse;

public final class RegistrationConfigHolder extends BasePresenter {

    public Navigator tracker;

    public RegistrationConfigHolder() {
        DependencyProviders provider = App.dependencies;
        AppConfigResponse config = provider.config.get();
        // The provider's result is cast, so it must be a Navigator.
        tracker = (Navigator) provider.navigatorProvider.get();
    }

}
