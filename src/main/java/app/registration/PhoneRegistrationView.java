package app.registration;

import com.evtario.sportpesa.authmodule.data.params.RegistrationParams;

import mvp.MessageView;

/**
 * The last step of the phone registration (the terms) as its answer (CallbackSubscriber kind 2)
 * drives it: the account is made and logs in, or a code is sent to confirm it first. The steps
 * map these onto their own methods (see ne.RegistrationView).
 */
public interface PhoneRegistrationView extends MessageView {
    /** The new account logs in with these credentials. */
    void login(String username, String password);

    /** The account is made and nothing is stored to log in with: the registration ends. */
    void finishRegistration();

    /** A code was sent for this account: it is confirmed on the next step. */
    void openCodeVerification(RegistrationParams params);

    /** As openCodeVerification, with the server's message (an index into the error texts). */
    void openCodeVerificationWithError(RegistrationParams params, int messageIndex);

    /** The request ended (the name of what ended it, for the live chat button). */
    default void hideProgress(String screenName) {
        setProgressVisible(false);
    }
}
