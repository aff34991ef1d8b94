package graph;

import javax.inject.Provider;
import app.di.AppGraph;
import app.di.Binding;

/** Services of the service graph: the JSON serializer, the clock, the session, the answer reader, the server client. */
public final class ServiceFactories extends Binding {
    private ServiceFactories(Object module, java.util.function.Supplier service) {
        super(module, service);
    }

    public static ServiceFactories helper(AppModule module) {
        return new ServiceFactories(module, AppGraph::json);
    }

    /** The clock the services read the time from. */
    public static ServiceFactories clock(AppModule module) {
        return new ServiceFactories(module, java.time.Clock::systemDefaultZone);
    }

    public static ServiceFactories session(AppModule module) {
        return new ServiceFactories(module, AppGraph::userSession);
    }

    public static ServiceFactories mapper(AppModule module) {
        return new ServiceFactories(module, AppGraph::apiService);
    }

    public static ServiceFactories network(AppModule module) {
        return new ServiceFactories(module, AppGraph::api);
    }
}
