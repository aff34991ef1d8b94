package eg;

import javax.inject.Provider;
import app.di.AppGraph;
import app.di.Binding;

/** The wallet service of the network graph. */
public final class ProviderFactoryD extends Binding {
    /** The casino wallet repository. */
    public ProviderFactoryD(ComponentHolder module, Provider api, Provider secondaryApi) {
        super(module, AppGraph::casinoFundsRepository, api, secondaryApi);
    }
}
