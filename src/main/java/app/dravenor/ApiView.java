package app.dravenor;

import java.util.List;

import mvp.MessageView;
import resources.StringIds;

/**
 * The casino bet history screen as its presenter drives it. The screen implements the list,
 * date-filter and message methods; the presenter's view state calls them under the names of its
 * commands (ListCommand, BooleanCommand, ViewStateCommand, DateCommand, IntCommand,
 * StringIntCommand), which the default methods here pass on.
 */
public interface ApiView extends MessageView {

    // The list (implemented by the list fragment)

    void appendItems(List items);

    void replaceItems(List items);

    void showEmptyView(boolean show);

    void showLoadMore(boolean show);

    void showRefreshing(boolean refreshing);

    // The screen

    void setLoading(boolean loading);

    void setFromDateText(String text);

    void setToDateText(String text);

    void disableDateButtons();

    void enableDateButtons();

    void openCasinoWallet();

    void showCompleteProfile();

    // The names the view state and the subscribers use

    default void addItems(List items) {
        appendItems(items);
    }

    default void setItems(List items) {
        replaceItems(items);
    }

    default void appendBets(List items) {
        appendItems(items);
    }

    default void showBets(List items) {
        replaceItems(items);
    }

    default void showNotFoundView(boolean show) {
        showEmptyView(show);
    }

    default void showEmptyState(boolean show) {
        showEmptyView(show);
    }

    default void showLoadingItemIndicator(boolean show) {
        showLoadMore(show);
    }

    default void showRefreshingIndicator(boolean refreshing) {
        showRefreshing(refreshing);
    }

    default void hideProgress() {
        setProgressVisible(false);
    }

    default void disableCalendarButtons() {
        disableDateButtons();
    }

    default void enableCalendarButtons() {
        enableDateButtons();
    }

    default void setFromDate(String text) {
        setFromDateText(text);
    }

    default void setToDate(String text) {
        setToDateText(text);
    }

    default void showTransferChipsDialog() {
        openCasinoWallet();
    }

    default void showCompleteUserProfileDialog() {
        showCompleteProfile();
    }

    /** The profile check found names or the date of birth missing: the user is asked to complete it. */
    default void onProfileIncomplete() {
        showCompleteProfile();
    }

    /** The profile check found the profile complete: nothing to ask. */
    default void onProfileComplete() {
    }

    /** The history has no filter icon: its date range is always on screen. */
    default void showFilterIconWithDot(boolean filtered) {
    }

    default void showTemporalyShutdownActivity() {
        openShutdownScreen();
    }

    default void handleErrForLiveChatButton(String presenterName) {
        showNotice(presenterName);
    }

    /** A server error with a known message: its index in the error_codes array. */
    default void showRequestError(int index) {
        showErrorCode(index);
    }

    default void showRequestUnknownError(int code) {
        showMessage(app.resources2.StringIds.err_generic_request);
    }

    default void showRequestUnknownError(String message, int code) {
        showSnackbar(message, code);
    }

    default void showResetPassword(String message, int code) {
        showSnackbar(message, code);
    }

    default void showSelfExcludedErr() {
        showMessage(StringIds.err_self_excluded);
    }

    default void showUserBlockedErr() {
        showMessage(StringIds.err_user_blocked);
    }

    default void showUserDormantDialog(boolean show) {
        if (show) {
            showMessage(StringIds.err_user_dormant);
        }
    }
}
