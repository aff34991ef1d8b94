package graph;

import javax.inject.Provider;
import app.di.AppGraph;
import app.di.Binding;

/** The chips loader of the service graph. */
public final class LoaderFactory extends Binding {
    /** The chips repository. */
    public LoaderFactory(ComponentHolder module, Provider repository, Provider policy) {
        super(module, AppGraph::chipsRepository, repository, policy);
    }
}
