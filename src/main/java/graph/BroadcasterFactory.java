package graph;

import javax.inject.Provider;
import app.di.AppGraph;
import app.di.Binding;

/** The balance broadcaster of the service graph. */
public final class BroadcasterFactory extends Binding {
    /** The balance listener, passed on. */
    public BroadcasterFactory(AppModule module, Provider listener) {
        super(module, listener::get, listener);
    }
}
