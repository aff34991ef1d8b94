package languagemvp;

import com.evtario.sportpesa.commonmodule.data.models.app_config.AppConfigResponse;
import com.evtario.sportpesa.commonmodule.data.models.app_config.Language;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.evtario.sportpesa.commonmodule.data.preferences.Preferences;

import java.util.List;

import app.ui3.ValueUtils;
import app.account.Dependencies;
import mvp.BasePresenter;
import navigation.Navigator;

/**
 * The change-language presenter: holds the stored settings (languages of the app config, the
 * chosen language) and the analytics the screen reads and writes, and reloads the list.
 */
public final class LanguagePresenter extends BasePresenter<LanguageView> {
    public Preferences preferences;
    public Navigator analytics;

    public LanguagePresenter() {
        this.preferences = Dependencies.preferences();
        this.analytics = Dependencies.analytics();
    }

    /**
     * Shows the app config's languages with the chosen one selected (the header row makes the
     * selected position the language's index plus one), or the empty view when there are none.
     * refresh: a pull to refresh, whose spinner is stopped.
     */
    public final void loadData(boolean refresh) {
        AppPreferences prefs = (AppPreferences) preferences;
        AppConfigResponse config = prefs.getAppConfig();
        if (config != null && ValueUtils.isNotEmpty(config.getLanguages())) {
            List<Language> languages = config.getLanguages();
            view.showEmptyView(false);
            int selected = -1;
            for (int i = 0; i < languages.size(); i++) {
                boolean chosen = prefs.getLanguage().equalsIgnoreCase(languages.get(i).getLocale());
                languages.get(i).setSelected(chosen);
                if (chosen) {
                    selected = i + 1;
                }
            }
            view.setSelectedPosition(selected);
            view.replaceItems(languages);
        } else {
            view.showEmptyView(true);
        }
        view.showRefreshing(false);
    }
}
