/*
 * Exposes the app's shared services as javax.inject providers, one field per name the presenters
 * read. Each field wraps an AppGraph method reference, so constructing this builds nothing. Each
 * get calls that method: the repositories and other services are made on the first call and the
 * same instance is returned afterwards. Any get before AppGraph.init has run throws
 * IllegalStateException.
 */
package app.di;

import android.content.Context;

import javax.inject.Provider;

import com.evtario.sportpesa.commonmodule.data.models.app_config.AppConfigResponse;

/**
 * The services the presenters of the account, login and bet-history screens read by name, each a
 * provider of the shared object app.di.AppGraph makes. app.di.DependencyProviders is one.
 */
public class AppComponent {
    public final Provider apiServiceProvider = AppGraph.provider(AppGraph::apiService);
    public final Provider appConfigRepositoryProvider = AppGraph.provider(AppGraph::appConfigRepository);
    public final Provider authProvider = AppGraph.provider(AppGraph::authRepository);
    /**
     * Both this field and authProvider call authRepository, so they hand out the one shared
     * AuthRepository.
     */
    public final Provider authRepositoryProvider = AppGraph.provider(AppGraph::authRepository);
    public final Provider balanceListenerProvider = AppGraph.provider(AppGraph::balanceListener);
    public final Provider casinoProvider = AppGraph.provider(AppGraph::casinoSession);
    public final Provider contextProvider = AppGraph.provider(AppGraph::context);
    public final Provider navigatorProvider = AppGraph.provider(AppGraph::navigator);
    public final Provider preferencesProvider = AppGraph.provider(AppGraph::preferences);
    public final Provider securePreferencesProvider = AppGraph.provider(AppGraph::securePreferences);
    public final Provider sessionProvider = AppGraph.provider(AppGraph::userSession);
    public final Provider<Context> context = AppGraph.provider(AppGraph::context);
    /**
     * This provider is not cached: each get calls preferences().getAppConfig() again.
     */
    public final Provider<AppConfigResponse> config = AppGraph.provider(AppGraph::appConfig);
    public final Provider<q8.n_2> tracker = AppGraph.provider(AppGraph::json);
}
