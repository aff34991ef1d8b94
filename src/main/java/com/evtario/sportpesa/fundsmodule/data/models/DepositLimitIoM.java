/*
 * Data holder for one deposit method, carried between screens through Parceler. Its fields are
 * package-private so the generated Parcel code can read them. The copy constructor, together with
 * setNetwork and setMethodDescription, lets a caller make a relabelled copy without touching the
 * original.
 */
package com.evtario.sportpesa.fundsmodule.data.models;

import com.evtario.sportpesa.commonmodule.data.models.funds.Fund;

import java.util.List;

import org.parceler.Parcel;

/**
 * An IoM deposit method with its limits, as the payments-and-limits request returns it. Mobile
 * money methods carry one submethod per network.
 */
@Parcel
public class DepositLimitIoM implements Fund {
    String methodId;
    String methodNameIOM;
    String methodDescriptionIOM;
    String provider;
    String network;
    /**
     * Both are 0.0 on an object made by the no-argument constructor until something fills them.
     */
    double minimumAmount;
    double maximumAmount;
    /**
     * Null until something fills it. The copy constructor leaves it null on the copy.
     */
    List<DepositLimitIoM> submethods;

    /**
     * Parceler needs this no-argument constructor to rebuild the object.
     */
    public DepositLimitIoM() {
    }

    /** Copies the method; the submethods stay with the original. */
    public DepositLimitIoM(DepositLimitIoM other) {
        this.methodId = other.methodId;
        this.methodNameIOM = other.methodNameIOM;
        this.methodDescriptionIOM = other.methodDescriptionIOM;
        this.provider = other.provider;
        this.network = other.network;
        this.minimumAmount = other.minimumAmount;
        // submethods is not copied, so the copy has no submethods until setSubmethods gives it
        // some.
        this.maximumAmount = other.maximumAmount;
    }

    public String getMethodId() {
        return methodId;
    }

    public String getMethodNameIOM() {
        return methodNameIOM;
    }

    public String getMethodDescriptionIOM() {
        return methodDescriptionIOM;
    }

    public void setMethodDescription(String description) {
        this.methodDescriptionIOM = description;
    }

    @Override
    public String getProvider() {
        return provider;
    }

    public String getNetwork() {
        return network;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public double getMinimumAmount() {
        return minimumAmount;
    }

    public double getMaximumAmount() {
        return maximumAmount;
    }

    public List<DepositLimitIoM> getSubmethods() {
        return submethods;
    }

    public void setSubmethods(List<DepositLimitIoM> submethods) {
        this.submethods = submethods;
    }
}
