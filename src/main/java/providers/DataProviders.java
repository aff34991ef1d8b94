/*
 * Static factories for the account graph's session, HTTP client, server client and both preference
 * stores. Each factory pairs the DataModule with a supplier that reads one value from AppGraph.
 */
package providers;

import javax.inject.Provider;
import app.di.AppGraph;
import app.di.Binding;

/** Data of the account graph: the session, the HTTP client, the server client, preferences. */
public final class DataProviders extends Binding {
    /**
     * Private, so instances come only from the named factories.
     */
    private DataProviders(Object module, java.util.function.Supplier service) {
        super(module, service);
    }

    public static DataProviders provideSessionManager(DataModule module) {
        return new DataProviders(module, AppGraph::userSession);
    }

    public static DataProviders provideNetworkClient(DataModule module) {
        // The client is reached through AppGraph.api() inside the supplier rather than captured
        // here.
        return new DataProviders(module, () -> AppGraph.api().client);
    }

    public static DataProviders provideAuthService(DataModule module) {
        return new DataProviders(module, AppGraph::api);
    }

    public static DataProviders provideUserRepository(DataModule module) {
        return new DataProviders(module, AppGraph::preferences);
    }

    public static DataProviders provideSettingsStore(DataModule module) {
        return new DataProviders(module, AppGraph::securePreferences);
    }
}
