package session.events;

/**
 * View of OtpPresenter: the registration code field filled from an SMS, and the answer to a request
 * for a new code.
 */
public interface OtpView {

    /** The code read from the SMS for this phone number. */
    default void onSmsReceived(String phone, String code) {
    }

    /** A new code is on its way: the link comes back after the resend delay. */
    void onResendTimeout();

    /** The request was refused: the error under the phone number. */
    void showPhoneError(int error);
}
