package session.events;

/**
 * View of OtpPresenter: the registration code field filled from an SMS.
 */
public interface OtpView {

    /** The code read from the SMS for this phone number. */
    default void onSmsReceived(String phone, String code) {
    }
}
