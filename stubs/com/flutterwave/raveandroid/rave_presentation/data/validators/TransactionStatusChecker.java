// Stand-in for TransactionStatusChecker of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.data.validators;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads a charge or requery answer: paid only with a "successful" state and response code 00. */
public class TransactionStatusChecker {
    public boolean getTransactionStatus(String responseAsJson) {
        try {
            JSONObject data = new JSONObject(responseAsJson).optJSONObject("data");
            return data != null && "successful".equalsIgnoreCase(data.optString("status"))
                    && "00".equals(data.optString("chargeResponseCode"));
        } catch (JSONException | NullPointerException e) {
            return false;
        }
    }
}
