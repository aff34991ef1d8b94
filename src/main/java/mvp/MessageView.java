package mvp;

import app.bootstrap.BaseView;
import app.bootstrap.StateView;
import app.bootstrap.View2;

/**
 * The base view every screen implements: messages, error codes, progress and the result of a
 * request, called by presenters through their view state.
 */
public interface MessageView extends BaseView, StateView, View2 {
    void hideKeyboard();

    /** A presenter's name; the screen shows the live-chat hint configured for it. */
    void showNotice(String message);

    void showWarning(String message, int code);

    /** Shows the message of a server error code (an index into the error_codes array). */
    void showErrorCode(int code);

    void setProgressVisible(boolean visible);

    void showSnackbar(String message, int duration);

    void showMessage(int messageRes);

    void setRefreshing(boolean refreshing);

    /** Writes the message to the log (screens with a context write its text). */
    default void logMessage(int messageRes) {
        logging.Logger.instance.info(getClass().getSimpleName(), "message #" + messageRes);
    }

    void onRetry();

    void onResult(boolean success, String title, String message);

    void openShutdownScreen();

    // ---- request outcomes, shown through the calls above ------------------------------------

    /** A server message; its error code's message when the text is empty. */
    default void showApiError(String message, int code) {
        if (message != null && !message.isEmpty()) showSnackbar(message, 0);
        else showErrorCode(code);
    }

    default void showErrorByIndex(int index) {
        showErrorCode(index);
    }

    default void showErrorRes(int messageRes) {
        showMessage(messageRes);
    }

    /** A failed sign-in: the host shows the title and message. */
    default void showAuthError(boolean logout, String message, String title) {
        onResult(false, title, message);
    }

    default void showPasswordError(String title, String message) {
        onResult(false, title, message);
    }

    default void showSelfExclusion() {
        showMessage(com.evtario.sportpesa.casino.iom.R.string.msg_self_excluded);
    }

    default void showUserBlocked() {
        showMessage(com.evtario.sportpesa.casino.iom.R.string.msg_user_blocked);
    }

    default void showSystemShutdown() {
        openShutdownScreen();
    }

    /** The session ended: the host is told (and logs out when asked). */
    default void onTokenExpired(boolean logout, String token, String message) {
        onResult(false, token, message);
    }

    // ---- the registration flow's calls (viewcommands.RegistrationView) ---------------------

    default void showRequestError(int code) {
        showErrorCode(code);
    }

    default void showRequestUnknownError(int code) {
        showErrorCode(code);
    }

    default void showRequestUnknownError(String message, int code) {
        showApiError(message, code);
    }

    /** A presenter's name: the screen shows the live-chat hint configured for it. */
    default void showValidationError(String presenterName) {
        showNotice(presenterName);
    }

    default void showSelfExcludedErr() {
        showSelfExclusion();
    }

    default void showUserBlockedErr() {
        showUserBlocked();
    }

    /** A dormant account must be reactivated: the host is told (true) or the notice ends. */
    default void showUserDormantDialog(boolean show) {
        if (show) onResult(false, "dormant", null);
    }

    /** The password must be reset: the host shows the message. */
    default void showResetPassword(String message, int code) {
        onResult(false, "reset_password", message);
    }

    default void showLoading(boolean loading) {
        setProgressVisible(loading);
    }

    default void showTemporalyShutdownActivity() {
        openShutdownScreen();
    }

    /** The list is empty (true) or has content again: the refresh indicator stops either way. */
    default void showEmptyState(boolean empty) {
        setRefreshing(false);
    }

    // ---- the funds views' calls (app.bridge.FundsView, ErrorView, BridgeListener) ------------

    default void showRequestUnknownErrorWithMessage(String message, int code) {
        showRequestUnknownError(message, code);
    }

    /** A presenter's name: the screen shows the live-chat hint configured for it. */
    default void handleErrForLiveChatButton(String presenterName) {
        showValidationError(presenterName);
    }

    default void setLoading(boolean loading) {
        setProgressVisible(loading);
    }

    /** The session ended: the same as onTokenExpired. */
    default void showDialog(boolean logout, String title, String message) {
        onTokenExpired(logout, title, message);
    }

    // ---- the auth views' command calls (app.commands.AppView, EventListener) ----------------

    /** A named action was clicked: the screen shows the notice configured for it. */
    default void onClickAction(String action) {
        showNotice(action);
    }

    /** The account is dormant (true) or no longer: the dormant dialog follows it. */
    default void updateDormantState(boolean dormant, String firstName, String dormantType) {
        showUserDormantDialog(dormant);
    }
}
