// Stand-in for PayloadToJsonConverter of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.data;

import com.google.gson.Gson;

import com.flutterwave.raveandroid.rave_java_commons.Payload;

/** Writes a charge request's payload as JSON. */
public class PayloadToJsonConverter {
    public String convertChargeRequestPayloadToJson(Payload payload) {
        return new Gson().toJson(payload);
    }
}
