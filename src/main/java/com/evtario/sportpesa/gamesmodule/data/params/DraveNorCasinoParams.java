package com.evtario.sportpesa.gamesmodule.data.params;

import json.JsonName;

/**
 * A page request of the casino bet history: the customer, the range (from, and the upper bound:
 * the end of the range or, for a next page, just before the oldest bet already shown) and the
 * page size.
 */
public class DraveNorCasinoParams {

    @JsonName("customer_id")
    public final String customerId;
    public final String from;
    public final String to;
    @JsonName("page_size")
    public final int pageSize;

    public DraveNorCasinoParams(String customerId, String from, String to, int pageSize) {
        this.customerId = customerId;
        this.from = from;
        this.to = to;
        this.pageSize = pageSize;
    }
}
