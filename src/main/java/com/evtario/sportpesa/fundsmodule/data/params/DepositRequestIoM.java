/*
 * Holds one deposit request record: amount, description, identifiers, timestamps kept as strings,
 * status, a payment URL and a nested PaymentDetail. Values are read through getters only; no
 * setters or constructor are declared, and id is the one public field.
 */
package com.evtario.sportpesa.fundsmodule.data.params;

import app.ui3.ValueUtils;

public class DepositRequestIoM {
    private Double amount;
    private String description;
    public Long id;
    private String inserted;
    /**
     * Typed as Object, so a caller must check the runtime type before using it.
     */
    private Object methodId;
    private PaymentDetail paymentDetail;
    private Long provider;
    private String referenceId;
    private String requestId;
    private String sid;
    private Long status;
    private String updated;
    private String url;
    private String userId;

    public Double getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public Long getId() {
        return id;
    }

    public String getInserted() {
        return inserted;
    }

    public Object getMethodId() {
        return methodId;
    }

    public PaymentDetail getPaymentDetail() {
        return paymentDetail;
    }

    public Long getProvider() {
        return provider;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * Unlike the other string getters, sid and url are passed through ValueUtils.orEmpty before
     * being returned.
     */
    public String getSid() {
        return ValueUtils.orEmpty(sid);
    }

    public Long getStatus() {
        return status;
    }

    public String getUpdated() {
        return updated;
    }

    public String getUrl() {
        return ValueUtils.orEmpty(url);
    }

    public String getUserId() {
        return userId;
    }
}
