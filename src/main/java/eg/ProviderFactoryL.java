/*
 * Builds single-value bindings for the network module through static factories, each passing a
 * supplier lambda to Binding. The secondary base URL calls the base-URL factory, so both read the
 * address from the shared Retrofit instance.
 */
package eg;

import javax.inject.Provider;
import app.di.AppGraph;
import app.di.Binding;

/** Single pieces of the network graph: addresses, timeout, token store, converter. */
public final class ProviderFactoryL extends Binding {
    private ProviderFactoryL(Object module, java.util.function.Supplier service) {
        super(module, service);
    }

    public static ProviderFactoryL provideBaseUrl(ProviderFactoryK module) {
        return new ProviderFactoryL(module, () -> AppGraph.api().retrofit.baseUrl().toString());
    }

    /** Seconds a request may take. */
    public static ProviderFactoryL provideTimeout(ProviderFactoryK module) {
        // The value is a number of seconds boxed as a Long; ProviderFactoryO casts it to Long and
        // applies it with TimeUnit.SECONDS.
        return new ProviderFactoryL(module, () -> 60L);
    }

    /** Where the session token is kept. */
    public static ProviderFactoryL provideTokenStore(ProviderFactoryK module) {
        return new ProviderFactoryL(module, AppGraph::preferences);
    }

    public static ProviderFactoryL provideSecondaryBaseUrl(ProviderFactoryK module) {
        // Delegating means the two addresses cannot drift apart; a different secondary host would
        // need its own supplier.
        return provideBaseUrl(module);
    }

    public static ProviderFactoryL provideSecondaryConverter(ProviderFactoryK module) {
        return new ProviderFactoryL(module, () -> retrofit2.converter.gson.GsonConverterFactory.create(api.JsonNames.gson()));
    }
}
