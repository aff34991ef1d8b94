package presentation;

import android.os.Bundle;

import com.evtario.sportpesa.casino.CasinoApplication;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.evtario.sportpesa.fundsmodule.data.repository.cash_out.CashOutRepository;

import funds.cashin.CashInService;
import funds.repo.FundsModule;
import funds.repo.FundsRepository;
import mvp.BasePresenter;
import navigation.Navigator;

/**
 * Presenter of the funds screen. The screen drives the loading: once the balance is known it asks
 * for the deposit methods with their limits, and once the deposit tab is built for the withdraw
 * methods; the callbacks of those requests (LimitsCallback, ListCallback) hand the lists back.
 */
public class FundsPresenter extends BasePresenter<WithdrawMethodsView> {
    public AppPreferences preferences;
    public FundsRepository fundsRepository;
    public CashInService cashInRepository;
    public CashOutRepository cashOutRepository;
    public Navigator analytics;
    /** The provider of the only withdraw method, when the user has exactly one. */
    public String provider;

    public FundsPresenter() {
        CasinoApplication app = CasinoApplication.getInstance();
        preferences = app.preferences;
        fundsRepository = FundsModule.fundsRepository();
        cashInRepository = FundsModule.cashInService();
        cashOutRepository = FundsModule.cashOutRepository();
        analytics = new Navigator(app);
    }

    /** Logs the access to a funds tab with the method it opened on. */
    public final void trackMethodAccess(String event, String paramName, String methodName) {
        Bundle params = new Bundle();
        params.putString(paramName, methodName);
        analytics.logEvent(event, params);
    }

    public final void setLoading(boolean loading) {
        view.setProgressVisible(loading);
    }
}
