package graph;

import javax.inject.Provider;
import app.di.AppGraph;
import app.di.Binding;

/** Module dependencies of the service graph: the balance listener, the account repository, preferences, the context. */
public final class ModuleFactories extends Binding {
    private ModuleFactories(Object module, java.util.function.Supplier service) {
        super(module, service);
    }

    /** The listener passing balance and chips updates to the screens. */
    public static ModuleFactories listener(AppModule module) {
        return new ModuleFactories(module, AppGraph::balanceListener);
    }

    public static ModuleFactories auth(AppModule module) {
        return new ModuleFactories(module, AppGraph::authRepository);
    }

    public static ModuleFactories storage(AppModule module) {
        return new ModuleFactories(module, AppGraph::preferences);
    }

    public static ModuleFactories context(AppModule module) {
        return new ModuleFactories(module, AppGraph::context);
    }
}
