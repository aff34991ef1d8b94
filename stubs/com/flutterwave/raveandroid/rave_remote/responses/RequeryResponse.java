// Stand-in for RequeryResponse of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_remote.responses;

/** The payment network's answer to a transaction requery. */
public class RequeryResponse {
    public String status;
    public Data data;

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    /** The transaction's state. */
    public static class Data {
        public String flwRef;
        public String status;
        public String chargeResponseCode;

        public String getFlwRef() {
            return flwRef;
        }

        public String getStatus() {
            return status;
        }

        public String getChargeResponseCode() {
            return chargeResponseCode;
        }
    }
}
