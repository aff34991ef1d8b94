package eg;

import javax.inject.Provider;
import app.di.AppGraph;
import app.di.Binding;

/** The second API client of the network graph. */
public final class ProviderFactoryP extends Binding {
    /** The client of the app's server on the shared HTTP client. */
    public ProviderFactoryP(ProviderFactoryK module, Provider httpClient, Provider baseUrl, Provider converter) {
        super(module, () -> AppGraph.api().retrofit, httpClient, baseUrl, converter);
    }
}
