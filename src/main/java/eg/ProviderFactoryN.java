package eg;

import javax.inject.Provider;
import app.di.AppGraph;
import app.di.Binding;

/** Network pieces of the network graph: the serializer, the request and response interceptors, the cache folder. */
public final class ProviderFactoryN extends Binding {
    private ProviderFactoryN(Object module, java.util.function.Supplier service) {
        super(module, service);
    }

    public static ProviderFactoryN provideSerializer(ProviderFactoryK module) {
        return new ProviderFactoryN(module, AppGraph::json);
    }

    /** Asks the server for JSON answers. */
    public static ProviderFactoryN provideRequestInterceptor(ProviderFactoryK module) {
        return new ProviderFactoryN(module, () -> (okhttp3.Interceptor) chain ->
                chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build()));
    }

    /** Logs each answer's status and address. */
    public static ProviderFactoryN provideResponseInterceptor(ProviderFactoryK module) {
        return new ProviderFactoryN(module, () -> (okhttp3.Interceptor) chain -> {
            okhttp3.Response response = chain.proceed(chain.request());
            logging.Logger.instance.debug("Http", response.code() + " " + chain.request().url());
            return response;
        });
    }

    public static ProviderFactoryN provideCacheDir(ProviderFactoryK module) {
        return new ProviderFactoryN(module, () -> new java.io.File(AppGraph.context().getCacheDir(), "http"));
    }
}
