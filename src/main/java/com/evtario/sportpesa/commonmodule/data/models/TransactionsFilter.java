package com.evtario.sportpesa.commonmodule.data.models;

import app.datetime.DateTime;

/**
 * The filter of the transactions history that is kept between visits: the chosen date range
 * (each day may be unset) and the position of the chosen transaction type in the filter menu.
 */
public class TransactionsFilter {
    private DateTime fromDateTime;
    private DateTime toDateTime;
    private int filterItemPos;

    public DateTime getFromDateTime() {
        return fromDateTime;
    }

    public void setFromDateTime(DateTime fromDateTime) {
        this.fromDateTime = fromDateTime;
    }

    public DateTime getToDateTime() {
        return toDateTime;
    }

    public void setToDateTime(DateTime toDateTime) {
        this.toDateTime = toDateTime;
    }

    public int getFilterItemPos() {
        return filterItemPos;
    }

    public void setFilterItemPos(int filterItemPos) {
        this.filterItemPos = filterItemPos;
    }
}
