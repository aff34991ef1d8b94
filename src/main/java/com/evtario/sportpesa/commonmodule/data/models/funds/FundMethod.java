package com.evtario.sportpesa.commonmodule.data.models.funds;

import java.util.List;

import org.parceler.Parcel;

/**
 * A deposit or withdraw method as the app config lists it: its provider name, keyword, limits
 * and, for vouchers, its submethods.
 */
@Parcel
public class FundMethod implements Fund {
    String provider;
    String keyword;
    double minimumAmount;
    double maximumAmount;
    List<FundMethod> submethods;

    public FundMethod() {
    }

    public FundMethod(String provider, String keyword, double minimumAmount, double maximumAmount) {
        this.provider = provider;
        this.keyword = keyword;
        this.minimumAmount = minimumAmount;
        this.maximumAmount = maximumAmount;
    }

    @Override
    public String getProvider() {
        return provider;
    }

    public String getKeyword() {
        return keyword;
    }

    public double getMinimumAmount() {
        return minimumAmount;
    }

    public double getMaximumAmount() {
        return maximumAmount;
    }

    /** Replaces the limits with those the server gives for this method. */
    public void setLimits(double minimumAmount, double maximumAmount) {
        this.minimumAmount = minimumAmount;
        this.maximumAmount = maximumAmount;
    }

    public List<FundMethod> getSubmethods() {
        return submethods;
    }
}
