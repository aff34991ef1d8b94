package providers;

import javax.inject.Provider;
import app.di.AppGraph;
import app.di.Binding;

/** The casino wallet repository of the funds graph. */
public final class ProviderFactoryO extends Binding {
    public ProviderFactoryO(Object module, java.util.function.Supplier service, Provider... dependencies) {
        super(module, service, dependencies);
    }

    /** The casino wallet repository (the account's casino balances). */
    public static ProviderFactoryO createPresenter(ProviderFactoryK module, Provider endpoint, Provider factory, Provider cache,
                                                   Provider converter, Provider controller, Provider source) {
        return new ProviderFactoryO(module, AppGraph::casinoFundsRepository, endpoint, factory, cache, converter, controller, source);
    }
}
