/*
 * Binds AppGraph::authRepository into the service graph with six providers as its dependencies.
 * Instances come only from create, since the constructor is private.
 */
package graph;

import javax.inject.Provider;
import app.di.AppGraph;
import app.di.Binding;

/** The account use case of the service graph. */
public final class UseCaseFactory extends Binding {
    private UseCaseFactory(Object module, java.util.function.Supplier service, Provider... dependencies) {
        super(module, service, dependencies);
    }

    /** The account repository. */
    public static UseCaseFactory create(AppModule module, Provider auth, Provider storage, Provider settings,
                                        Provider clock, Provider dispatcher, Provider resources) {
        // The providers reach Binding in parameter order, auth first and resources last, so
        // reordering the parameters reorders the dependencies.
        return new UseCaseFactory(module, AppGraph::authRepository, auth, storage, settings, clock, dispatcher, resources);
    }
}
