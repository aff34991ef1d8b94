/*
 * Binds AppGraph::navigator into the service graph with the preferences provider as its one
 * dependency. Instances come only from create, since the constructor is private.
 */
package graph;

import javax.inject.Provider;
import app.di.AppGraph;
import app.di.Binding;

/** The navigator of the service graph. */
public final class NavigatorFactory extends Binding {
    private NavigatorFactory(Object module, java.util.function.Supplier service, Provider... dependencies) {
        super(module, service, dependencies);
    }

    public static NavigatorFactory create(ComponentHolder module, Provider preferences) {
        return new NavigatorFactory(module, AppGraph::navigator, preferences);
    }
}
