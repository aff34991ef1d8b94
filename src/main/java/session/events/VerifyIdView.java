/*
 * Lists the calls the ID-verification screen receives; the optional ones do nothing by default,
 * and login passes to setCredentials, so an implementer must supply only the abstract methods.
 */
package session.events;

import mvp.MessageView;

/**
 * View of the ID-verification step of the South African registration.
 */
public interface VerifyIdView extends MessageView {

    void closeScreen();

    void hideLoading();

    void setCredentials(String s, String s2);

    void showBlockedAccount();

    void showError(int n);

    void showLoginError(String s, String s2);

    void showUserDetails(String s, String s2, String s3);

    void showVerification(String s, String s2, String s3, String s4);

    void updateLoginOptions(boolean b, boolean b2, boolean b3);

    default void showInfoMessage(String message) {
    }

    default void showRetryDialog() {
    }

    default void showErrorMessage(String message) {
    }

    default void showDialog(String username, String password) {
    }

    default void showSelfExcluded() {
    }

    default void showTemporaryShutdown() {
    }

    /**
     * VerifyIdPresenter calls this after the chosen ID is accepted, passing the stored account's
     * username and password on to setCredentials.
     */
    default void login(String username, String password) {
        setCredentials(username, password);
    }
}
