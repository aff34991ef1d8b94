package com.evtario.sportpesa.fundsmodule.data.models.cash_in;

import org.parceler.Parcel;

/** One HTTP header that the card checkout page must be opened with. */
@Parcel
public class CashInOutHeader {
    String key;
    String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
