package com.evtario.sportpesa.commonmodule.data.models;

/** One entry of a filter menu: the label shown and the value sent. */
public class FilterMenuItem {
    private final String label;
    private final String value;

    public FilterMenuItem(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
