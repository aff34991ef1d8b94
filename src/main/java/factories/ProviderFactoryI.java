/*
 * Hands the Binding base the module, three dependency providers and a supplier reading the funds
 * repository from AppGraph.
 */
package factories;

import javax.inject.Provider;
import app.di.AppGraph;
import app.di.Binding;

/** The funds repository. (funds graph) */
public final class ProviderFactoryI extends Binding {
    public ProviderFactoryI(ModuleHolder module, Provider useCase, Provider coordinator, Provider handler) {
        super(module, AppGraph::fundsRepository, useCase, coordinator, handler);
    }
}
