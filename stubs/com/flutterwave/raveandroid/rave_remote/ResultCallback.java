// Stand-in for ResultCallback of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_remote;

/** The parsed outcome of a payment network call. */
public interface ResultCallback {
    void onSuccess(Object response);

    void onError(String message);
}
