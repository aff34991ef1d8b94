package session.events;

import mvp.MessageView;

/**
 * View of the request for a new registration code.
 */
public interface RequestCodeView extends MessageView {

    void showIdError(int n);

    void showPhoneError(int n);

    void showRetry();

    void showServerError(String s);

    void submitForm();

    /** The code is sent: the form takes the values back (submitForm). */
    default void onCodeRequested() {
        submitForm();
    }
}
