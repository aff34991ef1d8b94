/*
 * Cash-out presenter that fills its preferences, funds repository, cash-out repository and API
 * service from the DependencyGraph stored in Logger.component when constructed. ResponseSubscriber
 * later uses the service field to parse HTTP error bodies. Logger.component must be set before the
 * constructor runs, because it is dereferenced without a check.
 */
package app.bridge;

import api.ApiService;
import mvp.BasePresenter;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.evtario.sportpesa.fundsmodule.data.repository.cash_out.CashOutRepository;
import app.di3.DependencyGraph;
import funds.repo.FundsRepository;
import app.core.Logger;

public final class CashOutPresenter extends BasePresenter {

    public AppPreferences preferences;

    public FundsRepository session;

    public CashOutRepository cashOutRepository;

    public ApiService service;

    public CashOutPresenter() {
        super();
        DependencyGraph component = Logger.component;
        preferences = (AppPreferences) component.preferencesProvider.get();
        session = (FundsRepository) component.fundsRepositoryProvider.get();
        cashOutRepository = (CashOutRepository) component.cashOutRepositoryProvider.get();
        service = (ApiService) component.apiServiceProvider.get();
    }

}
