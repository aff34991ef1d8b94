package graph;

import javax.inject.Provider;
import app.di.AppGraph;
import app.di.Binding;

/** The funds repository of the service graph. */
public final class RepositoryFactory extends Binding {
    /** The funds repository. */
    public RepositoryFactory(AppModule module, Provider broadcaster, Provider helper) {
        super(module, AppGraph::fundsRepository, broadcaster, helper);
    }
}
