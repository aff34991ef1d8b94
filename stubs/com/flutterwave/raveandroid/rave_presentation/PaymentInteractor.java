// Stand-in for the interactor contract of its payment handlers of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation;

/** What a payment handler reports to its screen or manager. */
public interface PaymentInteractor {
    void showProgressIndicator(boolean active);

    void onPaymentError(String errorMessage);

    void onPaymentFailed(String message);

    void onPaymentSuccessful(String responseAsString);
}
