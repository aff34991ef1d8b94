package providers;

import javax.inject.Provider;
import app.di.AppGraph;
import app.di.Binding;

/** The signed-in session of the funds graph. */
public final class ProviderFactoryQ extends Binding {
    /** The signed-in session. */
    public ProviderFactoryQ(ProviderFactoryK module, Provider service, Provider gateway) {
        super(module, AppGraph::userSession, service, gateway);
    }
}
