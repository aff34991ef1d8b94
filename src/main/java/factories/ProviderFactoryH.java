package factories;

import javax.inject.Provider;
import app.di.AppGraph;
import app.di.Binding;

/** The navigator (screen and event tracking). (funds graph) */
public final class ProviderFactoryH extends Binding {
    public ProviderFactoryH(ModuleHolder module, Provider useCase, Provider coordinator, Provider handler) {
        super(module, AppGraph::navigator, useCase, coordinator, handler);
    }
}
