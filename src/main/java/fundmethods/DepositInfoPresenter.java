package fundmethods;

import android.os.Bundle;

import com.evtario.sportpesa.casino.CasinoApplication;

import mvp.BasePresenter;
import navigation.Navigator;

/** Presenter of a method's information screen: logs which method the user looked at. */
public class DepositInfoPresenter extends BasePresenter<DepositInfoView> {
    public Navigator analytics;

    public DepositInfoPresenter() {
        analytics = new Navigator(CasinoApplication.getInstance());
    }

    public final void trackEvent(String event, String paramName, String methodName) {
        Bundle params = new Bundle();
        params.putString(paramName, methodName);
        analytics.logEvent(event, params);
    }
}
