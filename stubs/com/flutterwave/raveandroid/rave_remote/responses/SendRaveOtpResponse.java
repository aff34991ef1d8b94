// Stand-in for SendRaveOtpResponse of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_remote.responses;

/** The payment network's the answer to sending a one-time code. */
public class SendRaveOtpResponse {
    public String status;
    public String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
