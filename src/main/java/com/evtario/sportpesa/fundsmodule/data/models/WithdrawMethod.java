/*
 * Parcelable data holder for one of the user's withdraw methods. Identity fields such as provider,
 * keyword, account ids and bank details have getters only. balanceAmount, minimum, maximum, fee,
 * feeType and verify have setters, so a caller can fill them after loading, for instance from the
 * same-named values of a WithdrawLimitIoM. Fields are package-private for Parceler's generated
 * code.
 */
package com.evtario.sportpesa.fundsmodule.data.models;

import com.evtario.sportpesa.commonmodule.data.models.funds.Fund;

import org.parceler.Parcel;

/**
 * A withdraw method of the user: the provider and its account, the limits and fee copied from
 * the provider limits, and whether the account is verified.
 */
@Parcel
public class WithdrawMethod implements Fund {
    String methodNameIOM;
    String provider;
    String keyword;
    String externalId;
    String paymentMethodId;
    String detailedPaymentMethodId;
    String bankAccount;
    String bankDescription;
    /**
     * Stays 0.0 until setBalanceAmount is called.
     */
    double balanceAmount;
    double minimum;
    double maximum;
    double fee;
    /**
     * Kept as the raw int; this class gives no meaning to its values.
     */
    int feeType;
    int verify;
    /**
     * A long, separate from the int verify. It has no setter, so only code in this package can
     * change it directly.
     */
    long verified;

    /**
     * Parceler needs this no-argument constructor to rebuild the object.
     */
    public WithdrawMethod() {
    }

    public String getMethodNameIOM() {
        return methodNameIOM;
    }

    @Override
    public String getProvider() {
        return provider;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getPaymentMethodId() {
        return paymentMethodId;
    }

    public String getDetailedPaymentMethodId() {
        return detailedPaymentMethodId;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankDescription() {
        return bankDescription;
    }

    public double getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(double balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public double getMinimum() {
        return minimum;
    }

    /**
     * Nothing ties minimum to maximum; each setter stores its value unchanged, so callers must
     * keep them in order.
     */
    public void setMinimum(double minimum) {
        this.minimum = minimum;
    }

    public double getMaximum() {
        return maximum;
    }

    public void setMaximum(double maximum) {
        this.maximum = maximum;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public int getFeeType() {
        return feeType;
    }

    public void setFeeType(int feeType) {
        this.feeType = feeType;
    }

    public int getVerify() {
        return verify;
    }

    public void setVerify(int verify) {
        this.verify = verify;
    }

    public long getVerified() {
        return verified;
    }
}
