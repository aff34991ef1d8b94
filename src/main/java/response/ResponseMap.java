package response;

import javax.inject.Provider;
import app.di.AppGraph;
import app.di.Binding;

/** Dependencies of the graphs: preferences, the account repository and the navigator. */
public final class ResponseMap extends Binding {
    public ResponseMap(Object module, java.util.function.Supplier service, Provider... dependencies) {
        super(module, service, dependencies);
    }

    /** Kind 19 and 25 (analytics, reports): the navigator that tracks screens and events. */
    public ResponseMap(Object module, Provider dependency, int kind, Object unused) {
        super(module, AppGraph::navigator, dependency);
    }

    /** The app's preferences (session, config, settings). */
    public static ResponseMap createRepository(Object module, Provider context) {
        return new ResponseMap(module, AppGraph::preferences, context);
    }

    public static ResponseMap create(Object module, Provider context) {
        return createRepository(module, context);
    }

    public static ResponseMap provideDispatcher(Object module, Provider resources) {
        return createRepository(module, resources);
    }

    public static ResponseMap forWatcher(Object module, Provider resources) {
        return createRepository(module, resources);
    }

    /** The account repository over the user-service API the given provider makes. */
    public static ResponseMap provideBettingUseCase(di.auth.AuthModule module, Provider api) {
        return new ResponseMap(module, () -> module.provideAuthRepository((com.evtario.sportpesa.authmodule.network.api.AuthUserAPI) api.get()), api);
    }

    /** The account repository (the shared one). */
    public static ResponseMap forAuth(di.auth.AuthModule module, Provider viewModel) {
        return new ResponseMap(module, AppGraph::authRepository, viewModel);
    }
}
