package session.events;

import app.bootstrap.View2;

/**
 * The sign-in screens as the session commands reach them: loading and dormant-account states, the
 * request errors by code, the outcome dialogs and an expired session.
 */
public interface SignInView extends View2 {
    void setLoading(boolean show);

    void showUserDormantDialog(boolean show);

    void showIdNumberErr(int code);

    void showPhoneErr(int code);

    void showRequestError(int code);

    void showRequestUnknownError(int code);

    void requestCodeCalledSuccessfully();

    void showCustomerCareError();

    void showSelfExcludedErr();

    void showTemporalyShutdownActivity();

    void showUserBlockedErr();

    void onTokenExpired(boolean logout, String token, String message);
}
