package providers;

import javax.inject.Provider;
import app.di.AppGraph;
import app.di.Binding;

/** The app config of the account graph, for the user-service API. */
public final class SessionStoreFactory extends Binding {
    private SessionStoreFactory(Object module, java.util.function.Supplier service, Provider... dependencies) {
        super(module, service, dependencies);
    }

    /** The stored app config (the user-service address the account API is built for). */
    public static SessionStoreFactory provideSessionStore(ComponentHolder module, Provider dispatcher) {
        return new SessionStoreFactory(module, AppGraph::appConfig, dispatcher);
    }
}
