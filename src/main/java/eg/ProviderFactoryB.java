package eg;

import javax.inject.Provider;
import app.di.AppGraph;
import app.di.Binding;

/** The repositories of the network graph. */
public final class ProviderFactoryB extends Binding {
    public final int kind;

    /** Hands out what the service provider gives (kind 0 the wallet, 1 the transfers). */
    public ProviderFactoryB(ComponentHolder module, Provider service, int kind) {
        super(module, service::get, service);
        this.kind = kind;
    }
}
