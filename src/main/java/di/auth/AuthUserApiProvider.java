/*
 * Builds the user-service API client for dependency injection, making a new proxy on each get()
 * call. It pulls a Retrofit builder, an HTTP client and the app config from the three injected
 * providers. It then points the builder at the config's user-service address, attaches the client
 * and creates the AuthUserAPI interface.
 */
package di.auth;

import com.evtario.sportpesa.authmodule.network.api.AuthUserAPI;
import com.evtario.sportpesa.commonmodule.data.models.app_config.AppConfigResponse;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AuthUserApiProvider implements Provider {
    public final AuthModule module;
    public final Provider<Retrofit.Builder> builderProvider;
    public final Provider<OkHttpClient> clientProvider;
    public final Provider<AppConfigResponse> configProvider;

    public AuthUserApiProvider(AuthModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider, Provider<AppConfigResponse> configProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        AuthModule module = this.module;
        Retrofit.Builder builder = this.builderProvider.get();
        OkHttpClient client = this.clientProvider.get();
        AppConfigResponse config = this.configProvider.get();
        Objects.requireNonNull(module);
        // The base URL is read from the config on each call, so the host comes from whichever
        // AppConfigResponse the provider returns at that moment.
        AuthUserAPI authUserAPI = (AuthUserAPI) builder.baseUrl(config.getUserService()).client(client).build().create(AuthUserAPI.class);
        Objects.requireNonNull(authUserAPI, "Cannot return null from a non-@Nullable @Provides method");
        return authUserAPI;
    }
}
