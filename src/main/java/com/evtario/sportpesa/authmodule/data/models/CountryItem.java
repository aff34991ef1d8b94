package com.evtario.sportpesa.authmodule.data.models;

/**
 * One country of residence offered by the IoM registration: its display name and its code.
 */
public class CountryItem {
    public String name;
    public String code;

    public CountryItem(String name, String code) {
        this.name = name;
        this.code = code;
    }

    @Override
    public String toString() {
        return name;
    }
}
