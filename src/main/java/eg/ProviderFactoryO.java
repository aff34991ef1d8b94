/*
 * Provides the HTTP client by copying the shared client through newBuilder and adding the request
 * and response interceptors and a read timeout. The supplier reads those three providers each time
 * it runs, and all six dependencies are also handed to Binding.
 */
package eg;

import javax.inject.Provider;
import app.di.AppGraph;
import app.di.Binding;

/** The HTTP client of the network graph. */
public final class ProviderFactoryO extends Binding {
    private ProviderFactoryO(Object module, java.util.function.Supplier service, Provider... dependencies) {
        super(module, service, dependencies);
    }

    /** The HTTP client with the request and response interceptors and the timeout. */
    public static ProviderFactoryO create(ProviderFactoryK module, Provider requestInterceptor, Provider responseInterceptor,
                                          Provider cache, Provider timeout, Provider authInterceptor, Provider context) {
        // Interceptors are added request first, then response, and OkHttp runs application
        // interceptors in that order. The timeout provider must yield a Long, or the cast throws.
        return new ProviderFactoryO(module, () -> AppGraph.api().client.newBuilder()
                .addInterceptor((okhttp3.Interceptor) requestInterceptor.get())
                .addInterceptor((okhttp3.Interceptor) responseInterceptor.get())
                .readTimeout((Long) timeout.get(), java.util.concurrent.TimeUnit.SECONDS)
                .build(), requestInterceptor, responseInterceptor, cache, timeout, authInterceptor, context);
    }
}
