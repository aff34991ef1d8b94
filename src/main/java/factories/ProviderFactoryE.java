/*
 * Binds the cash-out repository in the funds graph, built by AppGraph::cashOutRepository from the
 * three providers given.
 */
package factories;

import javax.inject.Provider;
import app.di.AppGraph;
import app.di.Binding;

/** The cash-out repository. (funds graph) */
public final class ProviderFactoryE extends Binding {
    public ProviderFactoryE(ModuleHolder module, Provider useCase, Provider coordinator, Provider handler) {
        super(module, AppGraph::cashOutRepository, useCase, coordinator, handler);
    }
}
