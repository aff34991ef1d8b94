package com.evtario.sportpesa.commonmodule.data.models.app_config;

/** A language the app offers: its display name key and its locale code. */
public class Language {

    public String language;
    public String locale;
    /** Marks the language in use in the change-language list (not part of the config). */
    public transient boolean selected;

    public String getLanguage() {
        return language;
    }

    public String getLocale() {
        return locale;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
