package providers;

import javax.inject.Provider;
import app.di.AppGraph;
import app.di.Binding;

/** The app config repository of the funds graph. */
public final class ProviderFactoryM extends Binding {
    /** The app config repository (loads the config from the server). */
    public ProviderFactoryM(ProviderFactoryK module, Provider mapper) {
        super(module, AppGraph::appConfigRepository, mapper);
    }
}
