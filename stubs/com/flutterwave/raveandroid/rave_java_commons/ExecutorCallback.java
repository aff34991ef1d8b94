// Stand-in for ExecutorCallback (the answer of one network call) of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_java_commons;

import okhttp3.ResponseBody;

/** The outcome of one call to the payment network. */
public interface ExecutorCallback {
    void onSuccess(Object response, String responseAsString);

    void onError(ResponseBody errorResponse);

    void onParseError(String errorResponse, String message);

    void onCallFailure(String message);
}
