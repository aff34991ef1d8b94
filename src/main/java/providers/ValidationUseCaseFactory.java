package providers;

import javax.inject.Provider;
import app.di.AppGraph;
import app.di.Binding;

/** The app config of the account graph. */
public final class ValidationUseCaseFactory extends Binding {
    private ValidationUseCaseFactory(Object module, java.util.function.Supplier service, Provider... dependencies) {
        super(module, service, dependencies);
    }

    /** The stored app config (its rules, services and switches). */
    public static ValidationUseCaseFactory provideValidationUseCase(DataModule module, Provider config, Provider device, Provider cache,
                                                                    Provider client, Provider registration, Provider resources) {
        return new ValidationUseCaseFactory(module, AppGraph::appConfig, config, device, cache, client, registration, resources);
    }
}
