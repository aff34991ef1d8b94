package app.morepresenter;

import com.evtario.sportpesa.commonmodule.data.preferences.PreferenceSource;

import mvp.MessageView;

/**
 * The More screen as its presenter drives it: the config-driven content and the language choice.
 */
public interface MoreView extends MessageView {
    void showAppConfig(boolean rafikiPromoEnabled, String cdnService, String theme, boolean hasMultipleLangs,
            PreferenceSource preferenceSource);

    void changeLanguage(boolean hasRafiki, String locale);

    void saveLanguage(String locale);

    void showLanguageAlreadySelected();
}
