// Stand-in for Callbacks (the payment network's callback interfaces) of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_remote;

import com.flutterwave.raveandroid.rave_remote.responses.RequeryResponse;

/** Callback interfaces of the payment network's calls. */
public final class Callbacks {
    private Callbacks() {
    }

    /** The answer to a transaction requery. */
    public interface OnRequeryRequestComplete {
        void onSuccess(RequeryResponse response, String responseAsJSONString);

        void onError(String message, String responseAsJSONString);
    }
}
