/*
 * Each method builds the command for its call and passes it to tracker.begin. It stops there if
 * isIntercepted() is true. Otherwise it calls the same method on every view in listeners and then
 * tracker.end. Methods that share one command class differ only in the integer given to its
 * constructor.
 */
package app.bridge;

import session.events.TokenExpiredEvent;
import viewstate.Broadcaster;

/**
 * The written view state of the cash-out confirmation (BridgeListener): each call is recorded as
 * its command, then passed on to every attached view (none while intercepted).
 */
public final class ListenerBroadcaster extends Broadcaster<BridgeListener> implements BridgeListener {

    @Override
    public final void handleErrForLiveChatButton(String message) {
        // StringErrorViewCommand index 0; notifyLabel, notifyMessage and notifyTitle use 1, 2 and
        // 3, so each index picks one method.
        StringErrorViewCommand command = new StringErrorViewCommand(message, 0);
        // The command is begun before the intercept check, so tracker.begin sees a call even while
        // intercepted, though tracker.end is then skipped.
        tracker.begin(command);
        if (isIntercepted()) return;
        // With no attached view this loop does nothing, yet the command is still begun and ended.
        for (BridgeListener view : listeners) view.handleErrForLiveChatButton(message);
        // tracker.end runs only after every attached view has received the call.
        tracker.end(command);
    }

    @Override
    public final void notifyLabel(String message) {
        StringErrorViewCommand command = new StringErrorViewCommand(message, 1);
        tracker.begin(command);
        if (isIntercepted()) return;
        for (BridgeListener view : listeners) view.notifyLabel(message);
        tracker.end(command);
    }

    @Override
    public final void notifyMessage(String message) {
        StringErrorViewCommand command = new StringErrorViewCommand(message, 2);
        tracker.begin(command);
        if (isIntercepted()) return;
        for (BridgeListener view : listeners) view.notifyMessage(message);
        tracker.end(command);
    }

    @Override
    public final void notifyTitle(String message) {
        StringErrorViewCommand command = new StringErrorViewCommand(message, 3);
        tracker.begin(command);
        if (isIntercepted()) return;
        for (BridgeListener view : listeners) view.notifyTitle(message);
        tracker.end(command);
    }

    @Override
    public final void notifyStateChanged(int state) {
        // IntViewCommand2 carries notifyStateChanged as 0, showRequestError as 1 and
        // showRequestUnknownError as 2.
        IntViewCommand2 command = new IntViewCommand2(state, 0);
        tracker.begin(command);
        if (isIntercepted()) return;
        for (BridgeListener view : listeners) view.notifyStateChanged(state);
        tracker.end(command);
    }

    @Override
    public final void showRequestError(int code) {
        IntViewCommand2 command = new IntViewCommand2(code, 1);
        tracker.begin(command);
        if (isIntercepted()) return;
        for (BridgeListener view : listeners) view.showRequestError(code);
        tracker.end(command);
    }

    @Override
    public final void showRequestUnknownError(int code) {
        IntViewCommand2 command = new IntViewCommand2(code, 2);
        tracker.begin(command);
        if (isIntercepted()) return;
        for (BridgeListener view : listeners) view.showRequestUnknownError(code);
        tracker.end(command);
    }

    @Override
    public final void showRequestUnknownErrorWithMessage(String message, int code) {
        // StringIntViewCommand index 0 here and 1 for showResetPassword; both the message and the
        // code are kept in the command.
        StringIntViewCommand command = new StringIntViewCommand(message, code, 0);
        tracker.begin(command);
        if (isIntercepted()) return;
        for (BridgeListener view : listeners) view.showRequestUnknownErrorWithMessage(message, code);
        tracker.end(command);
    }

    @Override
    public final void showResetPassword(String message, int code) {
        StringIntViewCommand command = new StringIntViewCommand(message, code, 1);
        tracker.begin(command);
        if (isIntercepted()) return;
        for (BridgeListener view : listeners) view.showResetPassword(message, code);
        tracker.end(command);
    }

    @Override
    public final void setLoading(boolean loading) {
        // BooleanViewCommand2 index 0 is setLoading, 1 is showUserDormantDialog.
        BooleanViewCommand2 command = new BooleanViewCommand2(loading, 0);
        tracker.begin(command);
        if (isIntercepted()) return;
        for (BridgeListener view : listeners) view.setLoading(loading);
        tracker.end(command);
    }

    @Override
    public final void showUserDormantDialog(boolean show) {
        BooleanViewCommand2 command = new BooleanViewCommand2(show, 1);
        tracker.begin(command);
        if (isIntercepted()) return;
        for (BridgeListener view : listeners) view.showUserDormantDialog(show);
        tracker.end(command);
    }

    @Override
    public final void showSelfExcludedErr() {
        // NoArgViewCommand holds only its index: showSelfExcludedErr 0,
        // showTemporalyShutdownActivity 1, showUserBlockedErr 2.
        NoArgViewCommand command = new NoArgViewCommand(0);
        tracker.begin(command);
        if (isIntercepted()) return;
        for (BridgeListener view : listeners) view.showSelfExcludedErr();
        tracker.end(command);
    }

    @Override
    public final void showTemporalyShutdownActivity() {
        NoArgViewCommand command = new NoArgViewCommand(1);
        tracker.begin(command);
        if (isIntercepted()) return;
        for (BridgeListener view : listeners) view.showTemporalyShutdownActivity();
        tracker.end(command);
    }

    @Override
    public final void showUserBlockedErr() {
        NoArgViewCommand command = new NoArgViewCommand(2);
        tracker.begin(command);
        if (isIntercepted()) return;
        for (BridgeListener view : listeners) view.showUserBlockedErr();
        tracker.end(command);
    }

    @Override
    public final void onTokenExpired(boolean logout, String token, String message) {
        // Unlike the others, this command is a TokenExpiredEvent built with the broadcaster itself
        // as its first argument, beside the logout flag, token and message.
        TokenExpiredEvent command = new TokenExpiredEvent(this, logout, token, message);
        tracker.begin(command);
        if (isIntercepted()) return;
        for (BridgeListener view : listeners) view.onTokenExpired(logout, token, message);
        tracker.end(command);
    }
}
