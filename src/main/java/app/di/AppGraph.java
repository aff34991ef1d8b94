package app.di;

import android.content.Context;

import javax.inject.Provider;

import com.evtario.sportpesa.authmodule.network.api.AuthUserAPI;
import com.evtario.sportpesa.commonmodule.data.network.UserBalanceAndChipsListener;
import com.evtario.sportpesa.commonmodule.data.models.app_config.AppConfigResponse;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.evtario.sportpesa.commonmodule.data.preferences.SecurePreferences;
import com.evtario.sportpesa.fundsmodule.data.network.api.CashOutAPI;
import com.evtario.sportpesa.gamesmodule.data.network.CasinoAPI;
import com.evtario.sportpesa.fundsmodule.data.network.api.FundsCasinoAPI;
import com.evtario.sportpesa.fundsmodule.data.network.api.FundsUserAPI;

import api.ApiProvider;
import api.ApiService;
import app.auth.AuthRepository;
import app.casino.CasinoSession;
import app.cashout.CashOutRepositoryImpl;
import app.config.AppConfigRepository;
import app.session.UserSession;
import chips.ChipsRepository;
import funds.cashin.CashInAPI;
import funds.cashin.CashInService;
import funds.casino.CasinoFundsRepository;
import funds.repo.FundsRepository;
import navigation.Navigator;

/**
 * The app's shared services, each made once on first use from the application context and the
 * client of the app's server: preferences, the navigator (analytics), the repositories of the
 * account, funds and casino chips, the app config. The dependency graphs the presenters read
 * (DependencyProviders, DependencyGraph, AppComponent) hand these out; {@link #init} builds them
 * and puts them where the presenters look (app.App, app.core.Logger, core.ViewFinder,
 * app.core.FeatureFlags). The application calls init in onCreate.
 */
public final class AppGraph {
    private static Context context;
    private static ApiProvider api;
    private static final java.util.Map<Class<?>, Object> made = new java.util.HashMap<>();

    private AppGraph() {
    }

    /**
     * Builds the graphs for the application and publishes them; later calls for the same
     * application do nothing (a new application, as each test's, gets new graphs).
     */
    public static synchronized void init(Context appContext) {
        Context application = appContext.getApplicationContext() == null ? appContext : appContext.getApplicationContext();
        if (context == application) return;
        context = application;
        api = null;
        made.clear();
        config.ViewFinder.init(context);
        DependencyProviders providers = new DependencyProviders(new graph.AvatarBinding(context));
        app.App.component = providers;
        app.App.dependencies = providers;
        core.ViewFinder.component = providers;
        app.core.FeatureFlags.component = providers;
        app.core.Logger.set(new app.di3.DependencyGraph(new app.binding.BalanceBinding(context)));
    }

    public static synchronized Context context() {
        if (context == null) throw new IllegalStateException("AppGraph.init(context) has not run");
        return context;
    }

    public static synchronized ApiProvider api() {
        if (api == null) api = new ApiProvider(context());
        return api;
    }

    @SuppressWarnings("unchecked")
    private static synchronized <T> T once(Class<T> key, java.util.function.Supplier<T> make) {
        Object value = made.get(key);
        if (value == null) {
            value = make.get();
            made.put(key, value);
        }
        return (T) value;
    }

    /** A provider handing out the same service every time (made on first get). */
    public static <T> Provider<T> provider(java.util.function.Supplier<T> service) {
        return service::get;
    }

    // ---- the services ------------------------------------------------------------------------

    public static AppPreferences preferences() {
        return once(AppPreferences.class, () -> new AppPreferences(context()));
    }

    public static SecurePreferences securePreferences() {
        return once(SecurePreferences.class, () -> {
            try {
                return new SecurePreferences(context());
            } catch (java.security.GeneralSecurityException | java.io.IOException e) {
                throw new IllegalStateException("secure preferences unavailable", e);
            }
        });
    }

    public static Navigator navigator() {
        return once(Navigator.class, () -> new Navigator(context()));
    }

    public static ApiService apiService() {
        return once(ApiService.class, ApiService::new);
    }

    public static q8.n_2 json() {
        return once(q8.n_2.class, q8.n_2::new);
    }

    public static AppConfigResponse appConfig() {
        return preferences().getAppConfig();
    }

    public static AppConfigRepository appConfigRepository() {
        return once(AppConfigRepository.class, () -> new AppConfigRepository(api().service));
    }

    public static AuthRepository authRepository() {
        return once(AuthRepository.class, () -> new AuthRepository(api().create(AuthUserAPI.class)));
    }

    public static FundsRepository fundsRepository() {
        return once(FundsRepository.class, () -> new FundsRepository(api().create(FundsUserAPI.class)));
    }

    public static CashOutRepositoryImpl cashOutRepository() {
        return once(CashOutRepositoryImpl.class, () -> new CashOutRepositoryImpl(api().create(CashOutAPI.class)));
    }

    public static CashInService cashInService() {
        return once(CashInService.class, () -> new CashInService(api().create(CashInAPI.class)));
    }

    public static CasinoFundsRepository casinoFundsRepository() {
        return once(CasinoFundsRepository.class, () -> new CasinoFundsRepository(api().create(FundsCasinoAPI.class)));
    }

    public static ChipsRepository chipsRepository() {
        return once(ChipsRepository.class, () -> new ChipsRepository(casinoFundsRepository()));
    }

    /** The casino bet history's session over the casino service (app.casino.CasinoSession). */
    public static CasinoSession casinoSession() {
        return once(CasinoSession.class, () -> new CasinoSession(api().create(CasinoAPI.class)));
    }

    public static UserSession userSession() {
        return once(UserSession.class, () -> new UserSession(preferences()));
    }

    public static UserBalanceAndChipsListener balanceListener() {
        return once(UserBalanceAndChipsListener.class, UserBalanceAndChipsListener::new);
    }
}
