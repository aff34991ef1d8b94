package graph;

import javax.inject.Provider;
import app.di.AppGraph;
import app.di.Binding;

/** The event tracer of the service graph. */
public final class TracerFactory extends Binding {
    public final int kind;

    /** The navigator (screen and event tracking). */
    public TracerFactory(ComponentHolder module, Provider loader, int kind) {
        super(module, AppGraph::navigator, loader);
        this.kind = kind;
    }
}
