package com.evtario.sportpesa.commonmodule.data.network;

import app.config3.CountryConfig;

/**
 * The version segment of the account services' paths for this build's country: each method is
 * the set of versions an endpoint exists in, and answers the one for this country.
 */
public final class ApiVersionDetector {

    private ApiVersionDetector() {
    }

    /** v4 in South Africa, v3 on the Isle of Man, v2 elsewhere. */
    public static String getApiVersion() {
        if (CountryConfig.isSouthAfrica()) {
            return "v4";
        }
        return CountryConfig.isIom() ? "v3" : "v2";
    }

    /** v4 in South Africa, v2 elsewhere. */
    public static String getApiV4V2() {
        return CountryConfig.isSouthAfrica() ? "v4" : "v2";
    }

    /** v5 in Tanzania, v4 in South Africa, v3 on the Isle of Man, v2 elsewhere. */
    public static String getApiV2V3V4V5() {
        if (CountryConfig.isTanzania()) {
            return "v5";
        }
        return getApiVersion();
    }
}
