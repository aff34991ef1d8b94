package com.evtario.sportpesa.commonmodule.data.models;

/** List row that separates groups of items: a title string and whether the net deposit shows. */
public class CommonDivider {
    private final int title;
    private final boolean showNetDeposit;

    public CommonDivider(int title, boolean showNetDeposit) {
        this.title = title;
        this.showNetDeposit = showNetDeposit;
    }

    public int getTitle() {
        return title;
    }

    public boolean showNetDeposit() {
        return showNetDeposit;
    }
}
