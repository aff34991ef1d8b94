/*
 * Feeds the custom links screen from the app config held in preferences, which the presenter takes
 * from the shared dependencies when it is constructed.
 */
package content;

import com.evtario.sportpesa.commonmodule.data.models.app_config.AppConfigResponse;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;

import java.util.Collections;

import app.account.Dependencies;
import app.more.CustomUrlsView;
import mvp.BasePresenter;

/**
 * The custom links screen's presenter: shows the links the stored app config lists.
 */
public final class MoreContentPresenter extends BasePresenter<CustomUrlsView> {
    public AppPreferences preferences;

    public MoreContentPresenter() {
        this.preferences = Dependencies.preferences();
    }

    @Override
    protected void onFirstViewAttach() {
        AppConfigResponse config = preferences.getAppConfig();
        // A missing config and a missing link list both become an empty list, so the view is
        // always handed a list and never null.
        view.showLinks(config != null && config.getCustomUrls() != null ? config.getCustomUrls() : Collections.emptyList());
    }
}
