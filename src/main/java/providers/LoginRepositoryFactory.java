package providers;

import javax.inject.Provider;
import app.di.AppGraph;
import app.di.Binding;

/** The account repository of the account graph. */
public final class LoginRepositoryFactory extends Binding {
    /** The account repository. */
    public LoginRepositoryFactory(DataModule module, Provider api) {
        super(module, AppGraph::authRepository, api);
    }
}
