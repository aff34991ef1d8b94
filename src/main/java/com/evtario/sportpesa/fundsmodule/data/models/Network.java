package com.evtario.sportpesa.fundsmodule.data.models;

/** A mobile money network of a deposit method. */
public class Network {
    private String network;
    private String description;

    public String getNetwork() {
        return network;
    }

    public String getDescription() {
        return description;
    }
}
