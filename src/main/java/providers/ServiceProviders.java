package providers;

import javax.inject.Provider;
import app.di.AppGraph;
import app.di.Binding;

/** Services of the account graph: the answer reader, the app config repository, secure preferences and the navigator. */
public final class ServiceProviders extends Binding {
    private ServiceProviders(Object module, java.util.function.Supplier service) {
        super(module, service);
    }

    public static ServiceProviders provideApiService(DataModule module) {
        return new ServiceProviders(module, AppGraph::apiService);
    }

    public static ServiceProviders provideConfigService(DataModule module) {
        return new ServiceProviders(module, AppGraph::appConfigRepository);
    }

    /** The secure preferences (device-bound credentials). */
    public static ServiceProviders provideDeviceInfo(DataModule module) {
        return new ServiceProviders(module, AppGraph::securePreferences);
    }

    public static ServiceProviders provideAnalyticsTracker(DataModule module) {
        return new ServiceProviders(module, AppGraph::navigator);
    }
}
