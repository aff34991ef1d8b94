package providers;

import javax.inject.Provider;
import app.di.AppGraph;
import app.di.Binding;

/** The HTTP client of the account graph. */
public final class ProfileUseCaseFactory extends Binding {
    /** The HTTP client the user-service API runs on. */
    public ProfileUseCaseFactory(DataModule module, Provider validation, Provider users, Provider settings) {
        super(module, () -> AppGraph.api().client, validation, users, settings);
    }
}
