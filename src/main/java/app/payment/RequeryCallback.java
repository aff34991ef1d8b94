/*
 * Turns the result of a payment requery into exactly one listener call: failed, cancelled or
 * successful.
 */
package app.payment;

import com.flutterwave.raveandroid.rave_remote.Callbacks;
import com.flutterwave.raveandroid.rave_remote.responses.RequeryResponse;

import text.StringUtils;

public final class RequeryCallback implements Callbacks.OnRequeryRequestComplete {
    public final PaymentRequery requery;
    public final String orderRef;
    public final String pubKey;

    public RequeryCallback(PaymentRequery requery, String orderRef, String pubKey) {
        this.requery   = requery;
        this.orderRef  = orderRef;
        this.pubKey    = pubKey;
    }

    @Override
    public final void onError(String message, String responseJson) {
        requery.listener.onPaymentFailed(message, responseJson);
    }

    @Override
    public final void onSuccess(RequeryResponse requeryResponse, String responseJson) {
        // A response without data fails with the top-level status.
        if (requeryResponse.getData() == null) {
            requery.listener.onPaymentFailed(requeryResponse.getStatus(), responseJson);
            return;
        }

        // Code "02" is checked first and reports a cancellation with the stored order reference
        // and key.
        if (StringUtils.hasResponseCode(requeryResponse, "02")) {
            requery.listener.onPaymentCancelled(orderRef, pubKey);
            return;
        }

        // Only "00" counts as success; any other code fails with the status from the response
        // data.
        if (StringUtils.hasResponseCode(requeryResponse, "00")) {
            requery.listener.onPaymentSuccessful(responseJson);
        } else {
            requery.listener.onPaymentFailed(requeryResponse.getData().getStatus(), responseJson);
        }
    }
}
