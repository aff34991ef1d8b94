package providers;

import javax.inject.Provider;
import app.di.AppGraph;
import app.di.Binding;

/** The Retrofit builder of the account graph. */
public final class LoginUseCaseFactory extends Binding {
    /** A Retrofit builder on the app's client and converters (the user-service API is built on it). */
    public LoginUseCaseFactory(DataModule module, Provider repository, Provider session) {
        super(module, () -> AppGraph.api().newBuilder(AppGraph.api().retrofit.baseUrl().toString()), repository, session);
    }
}
