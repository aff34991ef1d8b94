package app.di.factories;

import javax.inject.Provider;
import app.di.AppGraph;
import app.di.Binding;

/** Dependencies of the graphs: preferences and the navigator. */
public final class ActionDispatcher extends Binding {
    private ActionDispatcher(Object module, java.util.function.Supplier service) {
        super(module, service);
    }

    /** The app's preferences. */
    public static ActionDispatcher of(Object module) {
        return new ActionDispatcher(module, AppGraph::preferences);
    }

    /** The navigator (screen and event tracking). */
    public static ActionDispatcher ofDataSource(Object module) {
        return new ActionDispatcher(module, AppGraph::navigator);
    }
}
