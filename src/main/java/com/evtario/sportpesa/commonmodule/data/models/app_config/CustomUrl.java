package com.evtario.sportpesa.commonmodule.data.models.app_config;

/** A titled link that the app config lists for the more page. */
public class CustomUrl {

    public String title;
    public String link;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
