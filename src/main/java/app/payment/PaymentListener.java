package app.payment;

public interface PaymentListener {
    void onPaymentWarning(String flwRef, String message);

    void onPaymentFailed(String flwRef, String message);

    void onPaymentSuccessful(String flwRef);

    /** The requery answered 02: the payment was not completed. */
    void onPaymentCancelled(String orderRef, String pubKey);
}
