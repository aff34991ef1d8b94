/*
 * Sends each ChatView call to many views. Every method builds the command object that matches its
 * call and passes it to b.d. If z() is true it stops there. Otherwise it repeats the call on each
 * view in the inherited set j and then passes the same command to b.c. The kind given to each
 * command must match the call, because the command's dispatch uses that kind to choose which view
 * method to replay. showTokenExpired is the only method that records a TokenExpiredEvent instead
 * of a command from this package.
 */
package app.chat;

import c2.a_2;
import java.util.Set;
import session.events.TokenExpiredEvent;

public final class ChatViewBroadcaster extends a_2 implements ChatView {

    @Override public final void handleErrForLiveChatButton(String text) {
        // Kind 0 makes the command replay handleErrForLiveChatButton, while showHtmlContent below
        // uses kind 1.
        MessageCommand message = new MessageCommand(text, 0);
        b.d(message);
        // When z() is true, no view is called and b.c is never reached, so only b.d sees the
        // command.
        if (z()) {
            return;
        }
        for (ChatView view: (Set<ChatView>) j) {
            view.handleErrForLiveChatButton(text);
        }
        b.c(message);
    }

    @Override public final void showSelfExcludedErr() {
        // SimpleCommand kinds 0, 1 and 2 replay showSelfExcludedErr, showTemporalyShutdownActivity
        // and showUserBlockedErr.
        SimpleCommand simple = new SimpleCommand( 0);
        b.d(simple);
        if (z()) {
            return;
        }
        for (ChatView view: (Set<ChatView>) j) {
            view.showSelfExcludedErr();
        }
        b.c(simple);
    }

    @Override public final void showTokenExpired(boolean logout, String token, String message) {
        // The event is built from this broadcaster and the three arguments, not from a command
        // class in this package.
        TokenExpiredEvent tokenExpired = new TokenExpiredEvent(this, logout, token, message);
        b.d(tokenExpired);
        if (z()) {
            return;
        }
        for (ChatView view: (Set<ChatView>) j) {
            view.showTokenExpired(logout, token, message);
        }
        b.c(tokenExpired);
    }

    @Override public final void showUserDormantDialog(boolean flag) {
        // BooleanCommand kind 1 replays showUserDormantDialog, and kind 0, used by setLoading,
        // replays setLoading.
        BooleanCommand booleanCommand = new BooleanCommand(flag, 1);
        b.d(booleanCommand);
        if (z()) {
            return;
        }
        for (ChatView view: (Set<ChatView>) j) {
            view.showUserDormantDialog(flag);
        }
        b.c(booleanCommand);
    }

    @Override public final void showTemporalyShutdownActivity() {
        SimpleCommand simple = new SimpleCommand( 1);
        b.d(simple);
        if (z()) {
            return;
        }
        for (ChatView view: (Set<ChatView>) j) {
            view.showTemporalyShutdownActivity();
        }
        b.c(simple);
    }

    @Override public final void setLoading(boolean flag) {
        BooleanCommand booleanCommand = new BooleanCommand(flag, 0);
        b.d(booleanCommand);
        if (z()) {
            return;
        }
        for (ChatView view: (Set<ChatView>) j) {
            view.setLoading(flag);
        }
        b.c(booleanCommand);
    }

    @Override public final void showUserBlockedErr() {
        SimpleCommand simple = new SimpleCommand( 2);
        b.d(simple);
        if (z()) {
            return;
        }
        for (ChatView view: (Set<ChatView>) j) {
            view.showUserBlockedErr();
        }
        b.c(simple);
    }

    @Override public final void showRequestUnknownError(int err) {
        // ErrorCodeCommand kind 1 replays the int-only showRequestUnknownError, and kind 0 is used
        // by showRequestError below.
        ErrorCodeCommand errorCode = new ErrorCodeCommand(err, 1);
        b.d(errorCode);
        if (z()) {
            return;
        }
        for (ChatView view: (Set<ChatView>) j) {
            view.showRequestUnknownError(err);
        }
        b.c(errorCode);
    }

    @Override public final void showResetPassword(String title, int code) {
        // ErrorMessageCommand kind 1 replays showResetPassword, and kind 0 replays the
        // two-argument showRequestUnknownError.
        ErrorMessageCommand errorMessage = new ErrorMessageCommand(title, code,  1);
        b.d(errorMessage);
        if (z()) {
            return;
        }
        for (ChatView view: (Set<ChatView>) j) {
            view.showResetPassword(title, code);
        }
        b.c(errorMessage);
    }

    @Override public final void showRequestError(int exCode) {
        ErrorCodeCommand errorCode = new ErrorCodeCommand(exCode, 0);
        b.d(errorCode);
        if (z()) {
            return;
        }
        for (ChatView view: (Set<ChatView>) j) {
            view.showRequestError(exCode);
        }
        b.c(errorCode);
    }

    /**
     * This overload and the int-only one above build different command classes, so the right one
     * must be chosen by argument list.
     */
    @Override public final void showRequestUnknownError(String title, int exCode) {
        ErrorMessageCommand errorMessage = new ErrorMessageCommand(title, exCode, 0);
        b.d(errorMessage);
        if (z()) {
            return;
        }
        for (ChatView view: (Set<ChatView>) j) {
            view.showRequestUnknownError(title, exCode);
        }
        b.c(errorMessage);
    }

    @Override public final void showHtmlContent(String text) {
        MessageCommand message = new MessageCommand(text, 1);
        b.d(message);
        if (z()) {
            return;
        }
        for (ChatView view: (Set<ChatView>) j) {
            view.showHtmlContent(text);
        }
        b.c(message);
    }
}
