package eg;

import javax.inject.Provider;
import app.di.AppGraph;
import app.di.Binding;

/** The API client of the network graph. */
public final class ProviderFactoryQ extends Binding {
    /** The client of the app's server. */
    public ProviderFactoryQ(ProviderFactoryK module, Provider converter, Provider baseUrl) {
        super(module, () -> AppGraph.api().retrofit, converter, baseUrl);
    }
}
