package casino;

import com.evtario.sportpesa.casino.CasinoApplication;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;

import mvp.BasePresenter;
import navigation.Navigator;

/** The "download the casino app" dialog's presenter: the analytics and the stored settings. */
public class DownloadAppPresenter extends BasePresenter<DownloadAppView> {

    public final Navigator analytics;
    public final AppPreferences settings;

    public DownloadAppPresenter() {
        CasinoApplication app = CasinoApplication.getInstance();
        analytics = new Navigator(app);
        settings = app.preferences;
    }
}
