// Stand-in for ChargeResponse of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_remote.responses;

/** The payment network's answer to a charge. */
public class ChargeResponse {
    public String status;
    public String message;
    public Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /** The charge itself: its reference, state and, for a bank authorisation, the page to open. */
    public static class Data {
        public String flwRef;
        public String txRef;
        public String status;
        public String chargeResponseCode;
        public String chargeResponseMessage;
        public String chargedAmount;
        public String currency;
        public String authurl;

        public String getFlwRef() {
            return flwRef;
        }

        public String getStatus() {
            return status;
        }

        public String getChargeResponseCode() {
            return chargeResponseCode;
        }

        public String getChargedAmount() {
            return chargedAmount;
        }

        public String getCurrency() {
            return currency;
        }

        public String getAuthurl() {
            return authurl;
        }
    }
}
