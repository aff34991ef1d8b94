package factories;

import javax.inject.Provider;
import app.di.AppGraph;
import app.di.Binding;

/** The cash-in service (vouchers and mobile money deposits). (funds graph) */
public final class ProviderFactoryG extends Binding {
    public ProviderFactoryG(ModuleHolder module, Provider useCase, Provider coordinator, Provider handler) {
        super(module, AppGraph::cashInService, useCase, coordinator, handler);
    }
}
