/*
 * Deposit presenter that takes preferences and the funds repository from the DependencyGraph in
 * Logger.component at construction. ResponseSubscriber with a kind other than 0 or 1 drives its
 * viewState as an ErrorView.
 */
package app.bridge;

import api.ApiService;
import mvp.BasePresenter;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import app.di3.DependencyGraph;
import funds.repo.FundsRepository;
import app.core.Logger;

public final class DepositPresenter extends BasePresenter {

    public AppPreferences preferences;

    public FundsRepository session;

    public DepositPresenter() {
        super();
        DependencyGraph component = Logger.component;
        preferences = (AppPreferences) component.preferencesProvider.get();
        session = (FundsRepository) component.fundsRepositoryProvider.get();
        ApiService apiService = (ApiService) component.apiServiceProvider.get();
    }

}
