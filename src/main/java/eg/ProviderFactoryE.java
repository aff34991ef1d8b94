package eg;

import javax.inject.Provider;
import app.di.AppGraph;
import app.di.Binding;

/** The transfer service of the network graph. */
public final class ProviderFactoryE extends Binding {
    /** The chips repository (transfers between wallet and chips). */
    public ProviderFactoryE(ComponentHolder module, Provider api, Provider secondaryApi) {
        super(module, AppGraph::chipsRepository, api, secondaryApi);
    }
}
