// Stand-in for RequeryRequestBody of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_remote.requests;

/** Asks the payment network for the state of one transaction. */
public class RequeryRequestBody {
    public String order_ref;
    public String PBFPubKey;
    public String flw_ref;

    public void setOrder_ref(String order_ref) {
        this.order_ref = order_ref;
    }

    public void setPBFPubKey(String PBFPubKey) {
        this.PBFPubKey = PBFPubKey;
    }

    public void setFlw_ref(String flw_ref) {
        this.flw_ref = flw_ref;
    }
}
