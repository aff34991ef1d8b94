package graph;

import javax.inject.Provider;
import app.di.AppGraph;
import app.di.Binding;

/** The config policy of the service graph. */
public final class PolicyFactory extends Binding {
    /** The app config repository (what the server allows). */
    public PolicyFactory(AppModule module, Provider useCase, Provider mapper, Provider network) {
        super(module, AppGraph::appConfigRepository, useCase, mapper, network);
    }
}
