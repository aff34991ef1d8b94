// Stand-in for ErrorBody (an error answer of the payment network) of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_core.models;

/** An error answer: its status and message. */
public class ErrorBody {
    public String status;
    public String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
