package providers;

import javax.inject.Provider;
import app.di.AppGraph;
import app.di.Binding;

/** Single dependencies of the funds graph: the server client, preferences, navigator and app config. */
public final class ProviderFactoryL extends Binding {
    public ProviderFactoryL(Object module, java.util.function.Supplier service) {
        super(module, service);
    }

    /** The client of the app's server. */
    public static ProviderFactoryL createGateway(ProviderFactoryK module) {
        return new ProviderFactoryL(module, AppGraph::api);
    }

    /** The secure preferences (remembered credentials). */
    public static ProviderFactoryL createConverter(ProviderFactoryK module) {
        return new ProviderFactoryL(module, AppGraph::securePreferences);
    }

    /** The app's preferences. */
    public static ProviderFactoryL createStore(ProviderFactoryK module) {
        return new ProviderFactoryL(module, AppGraph::preferences);
    }

    /** The navigator (screen and event tracking). */
    public static ProviderFactoryL createValidator(ProviderFactoryK module) {
        return new ProviderFactoryL(module, AppGraph::navigator);
    }

    /** The stored app config. */
    public static ProviderFactoryL createResolver(ProviderFactoryK module) {
        return new ProviderFactoryL(module, AppGraph::appConfig);
    }
}
