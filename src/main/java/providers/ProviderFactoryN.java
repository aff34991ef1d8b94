package providers;

import javax.inject.Provider;
import app.di.AppGraph;
import app.di.Binding;

/** Network dependencies of the funds graph: the answer reader, the server address, the JSON serializer and the HTTP client. */
public final class ProviderFactoryN extends Binding {
    public ProviderFactoryN(Object module, java.util.function.Supplier service) {
        super(module, service);
    }

    /** The reader of server answers. */
    public static ProviderFactoryN createMapper(ProviderFactoryK module) {
        return new ProviderFactoryN(module, AppGraph::apiService);
    }

    /** The address of the app's server. */
    public static ProviderFactoryN createEndpoint(ProviderFactoryK module) {
        return new ProviderFactoryN(module, () -> AppGraph.api().retrofit.baseUrl().toString());
    }

    /** The app's JSON serializer. */
    public static ProviderFactoryN createFactory(ProviderFactoryK module) {
        return new ProviderFactoryN(module, AppGraph::json);
    }

    /** The HTTP client of the app's server. */
    public static ProviderFactoryN createClient(ProviderFactoryK module) {
        return new ProviderFactoryN(module, () -> AppGraph.api().client);
    }
}
