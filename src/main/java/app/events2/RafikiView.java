package app.events2;

import mvp.MessageView;

/** The referral ("rafiki") number step of the registration. */
public interface RafikiView extends MessageView {
    /** Shows the message of a rejected number on the field. */
    void showError(int messageRes);

    /** The number is accepted (or skipped, null): the registration goes on. */
    void proceedToNextStep(String username, String title, String rafikiNumber);

    /** A number was rejected: the live-chat hint of the presenter's screen is shown. */
    default void onValidationFailed(String presenterName) {
        showNotice(presenterName);
    }
}
