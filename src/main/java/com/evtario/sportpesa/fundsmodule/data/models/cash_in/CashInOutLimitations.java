package com.evtario.sportpesa.fundsmodule.data.models.cash_in;

/** The amount limits of one cash-in or cash-out method, by its keyword. */
public class CashInOutLimitations {
    private String keyword;
    private double minimumAmount;
    private double maximumAmount;

    public String getKeyword() {
        return keyword;
    }

    public double getMinimumAmount() {
        return minimumAmount;
    }

    public double getMaximumAmount() {
        return maximumAmount;
    }
}
