package presentation;

import android.os.Bundle;

import com.evtario.sportpesa.casino.CasinoApplication;
import com.evtario.sportpesa.commonmodule.data.models.app_config.AppConfigResponse;
import com.evtario.sportpesa.commonmodule.data.network.ApiVersionDetector;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.evtario.sportpesa.fundsmodule.data.repository.cash_out.CashOutRepository;

import app.account.Dependencies;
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
    /** The account's identity is not verified, as the server last reported it. */
    public boolean accountNotVerified;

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

    /**
     * Asks the server whether the account's identity is verified, keeps the answer in
     * accountNotVerified and then goes on with next (after a failure too, with what was known).
     */
    public final void loadVerification(final Runnable next) {
        // The unverified deposit page offers the help line to call.
        AppConfigResponse config = preferences.getAppConfig();
        view.setContent(config != null ? config.getNumber1Help() : "");
        subscriptions.add(Dependencies.authRepository().api.getDocumentsStatus(ApiVersionDetector.getApiVersion(),
                        preferences.getToken(), preferences.getUserId())
                .f(sl.a_2.a()).d(gl.a_2.a())
                .subscribe(status -> {
                    accountNotVerified = !status.isVerified();
                    next.run();
                }, e -> {
                    handleError(e);
                    next.run();
                }));
    }

    public final void setLoading(boolean loading) {
        view.setProgressVisible(loading);
    }
}
