package providers;

import javax.inject.Provider;
import app.di.AppGraph;
import app.di.Binding;

/** The funds repository of the funds graph. */
public final class ProviderFactoryF extends Binding {
    /** The funds repository (deposits, withdrawals, limits). */
    public ProviderFactoryF(ComponentHolder module, Provider useCase, Provider coordinator, Provider repository, Provider handler) {
        super(module, AppGraph::fundsRepository, useCase, coordinator, repository, handler);
    }
}
