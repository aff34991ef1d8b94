package com.evtario.sportpesa.fundsmodule.data.models.cash_in;

import java.util.List;

import org.parceler.Parcel;

/** The card checkout page to open: its url, the form body to post and the headers to send. */
@Parcel
public class CreditDebitCardsResponse {
    String url;
    String body;
    List<CashInOutHeader> headers;

    public String getUrl() {
        return url;
    }

    public String getBody() {
        return body;
    }

    public List<CashInOutHeader> getHeaders() {
        return headers;
    }
}
