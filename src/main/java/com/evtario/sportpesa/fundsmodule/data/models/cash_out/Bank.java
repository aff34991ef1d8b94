package com.evtario.sportpesa.fundsmodule.data.models.cash_out;

/** A bank the user can withdraw to; a Bank made from a plain label is the list's prompt row. */
public class Bank {
    private String id;
    private String name;

    public Bank(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
