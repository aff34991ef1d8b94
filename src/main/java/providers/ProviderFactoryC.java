package providers;

import javax.inject.Provider;
import app.di.AppGraph;
import app.di.Binding;

/** Repositories of the funds graph: the account repository (kind 0) and the chips repository (kind 1). */
public final class ProviderFactoryC extends Binding {
    public final int kind;

    /** Kind 1: the casino chips repository; otherwise the account repository. */
    public ProviderFactoryC(ComponentHolder module, Provider dependency, int kind) {
        super(module, kind == 1 ? AppGraph::chipsRepository : AppGraph::authRepository, dependency);
        this.kind = kind;
    }

    public static ProviderFactoryC create(ComponentHolder module, Provider dependency) {
        return new ProviderFactoryC(module, dependency, 0);
    }
}
