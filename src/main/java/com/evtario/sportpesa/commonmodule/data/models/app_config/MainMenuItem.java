package com.evtario.sportpesa.commonmodule.data.models.app_config;

/** An entry of the main menu that the app config lists. */
public class MainMenuItem {

    public int id;
    public String name;
    public String link;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }
}
