package app.di.factories;

import javax.inject.Provider;
import app.di.AppGraph;
import app.di.Binding;

/** Dependencies of the graphs: the preferences store and the JSON serializer. */
public final class c0_2 extends Binding {
    /** Kind 19: the app's JSON serializer. */
    public c0_2(Object module, Provider dependency, int kind) {
        super(module, AppGraph::json, dependency);
    }

    private c0_2(Object module, Provider dependency) {
        super(module, AppGraph::preferences, dependency);
    }

    /** The app's preferences store. */
    public static c0_2 b(Object module, Provider dependency) {
        return new c0_2(module, dependency);
    }
}
