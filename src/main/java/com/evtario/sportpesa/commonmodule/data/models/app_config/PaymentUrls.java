package com.evtario.sportpesa.commonmodule.data.models.app_config;

/** The base, cancel and return addresses of a web payment provider. */
public class PaymentUrls {

    public String baseUrl;
    public String cancelUrl;
    public String returnUrl;

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getCancelUrl() {
        return cancelUrl;
    }

    public String getReturnUrl() {
        return returnUrl;
    }
}
