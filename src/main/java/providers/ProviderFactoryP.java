package providers;

import javax.inject.Provider;
import app.di.AppGraph;
import app.di.Binding;

/** The cash-out repository of the funds graph. */
public final class ProviderFactoryP extends Binding {
    /** The cash-out repository. */
    public ProviderFactoryP(ProviderFactoryK module, Provider presenter, Provider validator, Provider resolver) {
        super(module, AppGraph::cashOutRepository, presenter, validator, resolver);
    }
}
