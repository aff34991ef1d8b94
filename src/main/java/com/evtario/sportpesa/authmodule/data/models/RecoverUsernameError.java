package com.evtario.sportpesa.authmodule.data.models;

/**
 * Error body of the forgotten-username request when too many recoveries were asked: how many
 * minutes remain before another one is accepted.
 */
public class RecoverUsernameError {
    private int minutes;
    private String description;

    public int getMinutes() { return minutes; }
    public String getDescription() { return description; }
}
