package terms;

import com.evtario.sportpesa.casino.CasinoApplication;
import com.evtario.sportpesa.commonmodule.data.preferences.Preferences;

import mvp.BasePresenter;

/**
 * The terms page's presenter: the stored settings, whose app config gives the web address that
 * relative page paths are loaded from.
 */
public class ContentTypeD extends BasePresenter<TermsView> {

    public final Preferences preferences;

    public ContentTypeD() {
        preferences = CasinoApplication.getInstance().preferences;
    }
}
