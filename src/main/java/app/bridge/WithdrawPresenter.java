/*
 * Presenter that takes its dependencies from the static DependencyGraph, starts the chips request
 * while it is being constructed, and shows an FAQ address when CountryConfig.isIom() holds. The
 * chips call reports progress through WithdrawCallback kinds 0 and 1 and sends its result and
 * errors to WithdrawObserver kind 0. Both read back fundsView and jsonMapper from this presenter,
 * so those fields must be set before the request starts.
 */
package app.bridge;

import chips.ChipsRepository;
import app.config3.CountryConfig;
import app.core.Logger;
import app.di3.DependencyGraph;
import api.ApiService;
import navigation.Navigator;
import mvp.BasePresenter;
import app.rx.ApiCall;
import app.ui3.ValueUtils;
import com.evtario.sportpesa.commonmodule.data.models.app_config.AppConfigResponse;
import com.evtario.sportpesa.commonmodule.data.network.ApiVersionDetector;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferencesImpl;
import com.evtario.sportpesa.fundsmodule.data.repository.cash_out.CashOutRepository;
import funds.repo.FundsRepository;

import java.util.List;

public final class WithdrawPresenter extends BasePresenter {
    
    public AppPreferences preferences;
    public ChipsRepository configRepository;
    public FundsRepository apiService;
    public ApiService jsonMapper;
    public Navigator userRepository;
    public CashOutRepository cashOutRepository;
    /**
     * Not assigned anywhere in this class.
     */
    public List pendingWithdraws;
    /** The view state, under the name the funds callbacks read it by. */
    public Object fundsView = view;
    
    public WithdrawPresenter() {
        // Each field comes from a provider on the shared graph, and these assignments fix the
        // pairing rather than matching names. The preferences object must be an AppPreferencesImpl
        // for the casts below to succeed.
        DependencyGraph graph = Logger.graph;
        this.preferences = graph.repositoryProvider.get();
        this.cashOutRepository = graph.settingsProvider.get();
        this.apiService = graph.notifierProvider.get();
        this.jsonMapper = graph.mapperProvider.get();
        this.configRepository = graph.launcherProvider.get();
        this.userRepository = (Navigator) graph.navigatorProvider.get();
        
        // Starts only after every field is assigned, because the request reads the token and user
        // id from preferences. fundsView is already set here because field initializers run before
        // the constructor body.
        ApiCall call = configRepository.fetchChips(
                ApiVersionDetector.getApiVersion(),
                ((AppPreferencesImpl) preferences).getToken(),
                ((AppPreferencesImpl) preferences).getUserId()
        )
                .onSuccess(new WithdrawCallback(this, 0))
                .onError(new WithdrawCallback(this, 1))
                .subscribe(new WithdrawObserver(this, 0));
        
        // Stored with the presenter's inherited subscriptions rather than left unreferenced.
        subscriptions.add(call);
        
        if (CountryConfig.isIom()) {
            AppConfigResponse config = ((AppPreferencesImpl) preferences).getAppConfig();
            // A null config or a blank web URL shows nothing. Otherwise "/faq" is appended to the
            // web URL, so a base of X becomes X/faq, and the result is sent through showMessage.
            if (config != null && ValueUtils.isNotBlank(config.getWebUrl())) {
                ((FundsView) fundsView).showMessage(config.getWebUrl() + "/faq");
            }
        }
    }

    /** Shows the progress of the chips request on the screen. */
    public final void updateState(boolean visible, boolean refreshing, boolean more) {
        ((FundsView) fundsView).setProgressVisible(visible);
    }
}
