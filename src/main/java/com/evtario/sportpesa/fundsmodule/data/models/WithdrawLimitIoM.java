package com.evtario.sportpesa.fundsmodule.data.models;

/** The withdraw limits and fee of one provider method, as the providers limits request returns them. */
public class WithdrawLimitIoM {
    private String provider;
    private String methodNameIOM;
    private double minimumAmount;
    private double maximumAmount;
    private double feeAmount;
    private int feeType;
    private int verify;

    public String getProvider() {
        return provider;
    }

    public String getMethodNameIOM() {
        return methodNameIOM;
    }

    public double getMinimumAmount() {
        return minimumAmount;
    }

    public double getMaximumAmount() {
        return maximumAmount;
    }

    public double getFeeAmount() {
        return feeAmount;
    }

    public int getFeeType() {
        return feeType;
    }

    public int getVerify() {
        return verify;
    }
}
