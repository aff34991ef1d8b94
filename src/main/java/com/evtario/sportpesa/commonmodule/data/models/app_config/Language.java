package com.evtario.sportpesa.commonmodule.data.models.app_config;

/** A language the app offers: its display name key and its locale code. */
public class Language {

    public String language;
    public String locale;

    public String getLanguage() {
        return language;
    }

    public String getLocale() {
        return locale;
    }
}
