// Stand-in for PayloadToJson of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.data;

import com.google.gson.Gson;

import com.flutterwave.raveandroid.rave_java_commons.Payload;

/** Writes a payload as JSON. */
public class PayloadToJson {
    public String convertPayloadToJson(Payload payload) {
        return new Gson().toJson(payload);
    }
}
