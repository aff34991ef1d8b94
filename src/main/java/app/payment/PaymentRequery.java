/*
 * Requests the current state of a payment order from the remote repository and passes the answer
 * to its listener through a RequeryCallback. remoteRepository must be assigned before
 * requeryTransaction is called.
 */
package app.payment;

import com.flutterwave.raveandroid.rave_remote.RemoteRepository;
import com.flutterwave.raveandroid.rave_remote.requests.RequeryRequestBody;

public final class PaymentRequery {
    public PaymentListener listener;

    public RemoteRepository remoteRepository;

    public PaymentRequery(PaymentListener listener) {
        this.listener = listener;
    }

    /**
     * The order reference and public key go both into the request body and into the callback,
     * which uses them on cancellation.
     */
    public final void requeryTransaction(String orderRef, String pubKey) {
        RequeryRequestBody requeryRequestBody = new RequeryRequestBody();
        requeryRequestBody.setOrder_ref(orderRef);
        requeryRequestBody.setPBFPubKey(pubKey);
        remoteRepository.requeryTx(requeryRequestBody, new RequeryCallback(this, orderRef, pubKey));
    }
}
