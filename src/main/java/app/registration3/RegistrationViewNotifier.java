/*
 * Fans out each LoadingIndicator call the same way RegistrationNotifier does. It builds a command
 * and passes it to b.d, then returns if z() is true. Otherwise it calls the method on each
 * LoadingIndicator in j and then passes the command to b.c. Each mode-based command is built with
 * the mode whose applyTo branch calls that same method, so applying the command to a view repeats
 * the forwarded call.
 */
package app.registration3;

import app.commands.ErrorTextCommand;
import app.commands.MessageStatusCommand;

import java.util.Set;

/**
 * Registration view Notifier
 */

public final class RegistrationViewNotifier extends c2.a_2 implements LoadingIndicator {

    @Override public void showSelfExcluded() {
        // BlockedStatusCommand uses 0, 2 and 1 for self-excluded, blocked and shutdown.
        // StatusCommand numbers these differently, so the two are not interchangeable.
        BlockedStatusCommand command = new BlockedStatusCommand(0);

        b.d(command);
        // When z() is true, both the listeners and b.c are skipped; b.d has already received the
        // command.
        if (z())
            return;

        for (LoadingIndicator l : (Set<LoadingIndicator>) j)
            l.showSelfExcluded();

        b.c(command);
    }

    @Override public void showUserBlocked() {
        BlockedStatusCommand command = new BlockedStatusCommand(2);

        b.d(command);
        if (z())
            return;

        for (LoadingIndicator l : (Set<LoadingIndicator>) j)
            l.showUserBlocked();

        b.c(command);
    }

    @Override public void showTemporaryShutdown() {
        BlockedStatusCommand command = new BlockedStatusCommand(1);

        b.d(command);
        if (z())
            return;

        for (LoadingIndicator l : (Set<LoadingIndicator>) j)
            l.showTemporaryShutdown();

        b.c(command);
    }

    @Override public void showProgressChanged(int progress) {
        // ErrorViewCommand 1, whose applyTo branch calls showProgressChanged; showRequestError
        // uses 0.
        ErrorViewCommand command = new ErrorViewCommand(progress, 1);

        b.d(command);
        if (z())
            return;

        for (LoadingIndicator l : (Set<LoadingIndicator>) j)
            l.showProgressChanged(progress);

        b.c(command);
    }

    @Override public void setLoading(boolean loading) {
        // LoadingViewCommand 0 replays setLoading; setLoadingFlag below uses 1 with the same
        // boolean.
        LoadingViewCommand command = new LoadingViewCommand(loading, 0);

        b.d(command);
        if (z())
            return;

        for (LoadingIndicator l : (Set<LoadingIndicator>) j)
            l.setLoading(loading);

        b.c(command);
    }

    @Override public void showErrorMessage(String message) {
        // ErrorTextCommand and MessageStatusCommand are given this notifier instead of a mode
        // number.
        final ErrorTextCommand command = new ErrorTextCommand(this, message);

        b.d(command);
        if (z())
            return;

        for (LoadingIndicator l : (Set<LoadingIndicator>) j)
            l.showErrorMessage(message);

        b.c(command);
    }

    @Override public void showStatusMessage(boolean withError, String message, String code) {
        // The parameter names differ from RegistrationNotifier's, but the values pass through in
        // the same order.
        MessageStatusCommand command = new MessageStatusCommand(this, withError, message, code);

        b.d(command);
        if (z())
            return;

        for (LoadingIndicator l : (Set<LoadingIndicator>) j)
            l.showStatusMessage(withError, message, code);

        b.c(command);
    }

    @Override public void setLoadingFlag(boolean loading) {
        LoadingViewCommand command = new LoadingViewCommand(loading, 1);

        b.d(command);
        if (z())
            return;

        for (LoadingIndicator l : (Set<LoadingIndicator>) j)
            l.setLoadingFlag(loading);

        b.c(command);
    }

    @Override public void showRequestError(int requestCode) {
        // 0 selects showRequestError in ErrorViewCommand; the int goes to listeners exactly as
        // received.
        ErrorViewCommand command = new ErrorViewCommand(requestCode, 0);

        b.d(command);
        if (z())
            return;

        for (LoadingIndicator l : (Set<LoadingIndicator>) j)
            l.showRequestError(requestCode);

        b.c(command);
    }

    @Override public void showErrorWithCode(String message, int code) {
        // ErrorMessageCommand 0 replays showErrorWithCode and 1 replays showItemSelected, each
        // with the text and code.
        ErrorMessageCommand command = new ErrorMessageCommand(message, code, 0);

        b.d(command);
        if (z())
            return;

        for (LoadingIndicator l : (Set<LoadingIndicator>) j)
            l.showErrorWithCode(message, code);

        b.c(command);
    }

    @Override public void showItemSelected(String item, int position) {
        ErrorMessageCommand command = new ErrorMessageCommand(item, position, 1);

        b.d(command);
        if (z())
            return;

        for (LoadingIndicator l : (Set<LoadingIndicator>) j)
            l.showItemSelected(item, position);

        b.c(command);
    }

}
