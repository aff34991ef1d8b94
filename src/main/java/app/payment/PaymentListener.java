package app.payment;

public interface PaymentListener {
    void onPaymentWarning(String flwRef, String message);

    void onPaymentFailed(String flwRef, String message);

    void onPaymentSuccessful(String flwRef);
}
