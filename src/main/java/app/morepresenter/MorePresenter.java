package app.morepresenter;

import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;

import app.account.Dependencies;
import mvp.BasePresenter;
import navigation.Navigator;

/**
 * The More screen's presenter: holds the stored settings (app config, language, promo permission)
 * and the analytics the screen reads and writes.
 */
public final class MorePresenter extends BasePresenter<MoreView> {
    public AppPreferences preferences;
    public Navigator analytics;

    public MorePresenter() {
        this.preferences = Dependencies.preferences();
        this.analytics = Dependencies.analytics();
    }

    public final void trackEvent(String name) {
        analytics.trackEvent(name);
    }
}
