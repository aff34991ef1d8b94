/*
 * Relays every ErrorView call to each registered listener and records it with the inherited
 * tracker. Each method wraps its arguments in a command, calls tracker.begin, returns if
 * isIntercepted reports true, loops over the listeners, then calls tracker.end. The int kind given
 * to each command picks which ErrorView method that command replays, so it must match the
 * command's deliver switch.
 */
package app.bridge;

import session.events.TokenExpiredEvent;
import viewstate.Broadcaster;

import java.util.Set;

public final class ErrorViewBroadcaster extends Broadcaster implements ErrorView {
    @Override
    public final void showRequestUnknownErrorWithMessage(String msg, int code) {
        // Kind 0 makes this command replay showRequestUnknownErrorWithMessage; showResetPassword
        // uses kind 1 of the same class.
        StringIntErrorCommand command = new StringIntErrorCommand(msg, code, 0);
        tracker.begin(command);
        // An intercepted call has begin recorded but reaches no listener, and end is never called
        // for it.
        if (isIntercepted()) return;
        // Unchecked cast of the inherited listener set; an element that is not an ErrorView throws
        // ClassCastException when the loop reaches it.
        for (ErrorView l : (Set<ErrorView>) listeners) {
            l.showRequestUnknownErrorWithMessage(msg, code);
        }
        // end runs only after every listener returns, so a listener that throws leaves the command
        // begun but not ended.
        tracker.end(command);
    }

    @Override
    public final void showRequestError(int code) {
        // Kind 0 replays showRequestError, while showRequestUnknownError below uses kind 1 of the
        // same class.
        IntErrorCommand command = new IntErrorCommand(code, 0);
        tracker.begin(command);
        if (isIntercepted()) return;
        for (ErrorView l : (Set<ErrorView>) listeners) {
            l.showRequestError(code);
        }
        tracker.end(command);
    }

    @Override
    public final void handleErrForLiveChatButton(String msg) {
        StringMessageCommand2 command = new StringMessageCommand2(msg, 0);
        tracker.begin(command);
        if (isIntercepted()) return;
        for (ErrorView l : (Set<ErrorView>) listeners) {
            l.handleErrForLiveChatButton(msg);
        }
        tracker.end(command);
    }

    @Override
    public final void showRequestUnknownError(int code) {
        IntErrorCommand command = new IntErrorCommand(code, 1);
        tracker.begin(command);
        if (isIntercepted()) return;
        for (ErrorView l : (Set<ErrorView>) listeners) {
            l.showRequestUnknownError(code);
        }
        tracker.end(command);
    }

    @Override
    public final void onRequestedSuccessfully(String message) {
        // StringMessageCommand2 kinds used here: 0 for the live-chat error, 1 for success and 2
        // for showErrorMsg.
        StringMessageCommand2 command = new StringMessageCommand2(message, 1);
        tracker.begin(command);
        if (isIntercepted()) return;
        for (ErrorView l : (Set<ErrorView>) listeners) {
            l.onRequestedSuccessfully(message);
        }
        tracker.end(command);
    }

    @Override
    public final void showSelfExcludedErr() {
        // NoArgErrorCommand kinds: 0 self-excluded, 1 temporary shutdown, 2 user blocked.
        NoArgErrorCommand command = new NoArgErrorCommand(0);
        tracker.begin(command);
        if (isIntercepted()) return;
        for (ErrorView l : (Set<ErrorView>) listeners) {
            l.showSelfExcludedErr();
        }
        tracker.end(command);
    }

    @Override
    public final void showUserDormantDialog(boolean flag) {
        // Kind 1 records the dormant dialog under OneShotStrategy, and setLoading uses kind 0
        // under LoadingStrategy.
        BooleanStateCommand command = new BooleanStateCommand(flag, 1);
        tracker.begin(command);
        if (isIntercepted()) return;
        for (ErrorView l : (Set<ErrorView>) listeners) {
            l.showUserDormantDialog(flag);
        }
        tracker.end(command);
    }

    @Override
    public final void showUserBlockedErr() {
        NoArgErrorCommand command = new NoArgErrorCommand(2);
        tracker.begin(command);
        if (isIntercepted()) return;
        for (ErrorView l : (Set<ErrorView>) listeners) {
            l.showUserBlockedErr();
        }
        tracker.end(command);
    }

    @Override
    public final void showErrorMsg(String errorMsg) {
        StringMessageCommand2 command = new StringMessageCommand2(errorMsg, 2);
        tracker.begin(command);
        if (isIntercepted()) return;
        for (ErrorView l : (Set<ErrorView>) listeners) {
            l.showErrorMsg(errorMsg);
        }
        tracker.end(command);
    }

    @Override
    public final void showResetPassword(String msg, int code) {
        StringIntErrorCommand command = new StringIntErrorCommand(msg, code, 1);
        tracker.begin(command);
        if (isIntercepted()) return;
        for (ErrorView l : (Set<ErrorView>) listeners) {
            l.showResetPassword(msg, code);
        }
        tracker.end(command);
    }

    @Override
    public final void setLoading(boolean state) {
        BooleanStateCommand command = new BooleanStateCommand(state, 0);
        tracker.begin(command);
        if (isIntercepted()) return;
        for (ErrorView l : (Set<ErrorView>) listeners) {
            l.setLoading(state);
        }
        tracker.end(command);
    }

    @Override
    public final void showDialog(boolean autoLogin, String title, String msg) {
        // showDialog is recorded as a TokenExpiredEvent holding this broadcaster together with the
        // auto-login flag, title and message.
        TokenExpiredEvent command = new TokenExpiredEvent(this, autoLogin, title, msg);
        tracker.begin(command);
        if (isIntercepted()) return;
        for (ErrorView l : (Set<ErrorView>) listeners) {
            l.showDialog(autoLogin, title, msg);
        }
        tracker.end(command);
    }

    @Override
    public final void showTemporalyShutdownActivity() {
        NoArgErrorCommand command = new NoArgErrorCommand(1);
        tracker.begin(command);
        if (isIntercepted()) return;
        for (ErrorView l : (Set<ErrorView>) listeners) {
            l.showTemporalyShutdownActivity();
        }
        tracker.end(command);
    }
}
