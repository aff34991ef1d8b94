package app.di.factories;

import javax.inject.Provider;
import app.di.AppGraph;
import app.di.Binding;

/** The balance listener dependency of the graphs. */
public final class FundsTooltip extends Binding {
    // The modules of the network graph (app.di.providers.ServiceProviders), when this carries them.
    public Object baseModule;
    public Object networkModule;
    public Object componentHolder;

    /** Carries the modules of the network graph, made for the application context. */
    public FundsTooltip(android.content.Context context) {
        super(null, AppGraph::balanceListener);
        this.baseModule = new d3.AppContextModule(context);
        this.networkModule = new eg.ProviderFactoryK(context);
        this.componentHolder = new eg.ComponentHolder(context);
    }

    /** The listener that passes balance and chips updates to the screens. */
    public FundsTooltip(Object module, Provider first, Provider second) {
        super(module, AppGraph::balanceListener, first, second);
    }
}
