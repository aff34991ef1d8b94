// Stand-in for RemoteRepository (the client of the payment network) of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_remote;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.concurrent.atomic.AtomicLong;

import com.flutterwave.raveandroid.rave_core.models.ErrorBody;
import com.flutterwave.raveandroid.rave_remote.requests.RequeryRequestBody;
import com.flutterwave.raveandroid.rave_remote.responses.ChargeResponse;
import com.flutterwave.raveandroid.rave_remote.responses.RequeryResponse;

/**
 * The payment network, as a plain in-process stand-in: no money moves and nothing is sent. Every
 * charge and requery answers that the transaction was not paid. Only a test may set
 * {@link #testChargeStatus} to make it answer another state.
 */
public class RemoteRepository {
    /** Test hook: the state charges and requeries answer with; null (unpaid, "failed") unless a test sets it. */
    public static volatile String testChargeStatus;

    public String errorParsingError = "An error occurred while parsing the error response";

    private final Gson gson = new Gson();
    private final AtomicLong references = new AtomicLong();

    private String answeredStatus() {
        String status = testChargeStatus;
        return status != null ? status : "failed";
    }

    /** Charges the encrypted payload; the answer says the charge was not paid. */
    public void charge(String paymentType, String publicKey, String encryptedPayload, ResultCallback callback) {
        if (publicKey == null || encryptedPayload == null) {
            callback.onError("Invalid charge request");
            return;
        }
        String status = answeredStatus();
        boolean paid = "successful".equals(status);
        ChargeResponse response = new ChargeResponse();
        response.status = paid ? "success" : "error";
        response.message = paid ? "Charge successful" : "Transaction was not paid";
        ChargeResponse.Data data = new ChargeResponse.Data();
        data.flwRef = "FLW-" + paymentType + "-" + references.incrementAndGet();
        data.status = status;
        data.chargeResponseCode = paid ? "00" : "RR";
        data.chargeResponseMessage = response.message;
        response.data = data;
        callback.onSuccess(response);
    }

    /** Asks for a transaction's state; the answer says it was not paid. */
    public void requeryTx(RequeryRequestBody body, Callbacks.OnRequeryRequestComplete callback) {
        String status = answeredStatus();
        RequeryResponse response = new RequeryResponse();
        response.status = "success";
        RequeryResponse.Data data = new RequeryResponse.Data();
        data.flwRef = body.flw_ref != null ? body.flw_ref : body.order_ref;
        data.status = status;
        data.chargeResponseCode = "successful".equals(status) ? "00" : "RR";
        response.data = data;
        callback.onSuccess(response, gson.toJson(response));
    }

    /** Reads an error answer; null when it is not one. */
    public ErrorBody parseErrorJson(String errorJson) {
        try {
            return gson.fromJson(errorJson, ErrorBody.class);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
