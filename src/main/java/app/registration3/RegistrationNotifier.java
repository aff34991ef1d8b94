/*
 * Fans out the RegistrationListener calls, one method per call, and every method follows the same
 * steps. It builds a command holding the arguments and passes it to b.d, then stops if z() returns
 * true. Otherwise it calls the same method on each RegistrationListener in j and finally passes
 * the command to b.c. b.d always sees the command, while the listener loop and b.c run only when
 * z() is false. Within each command class the constructor number differs per method. That number
 * is the only argument separating, for example, showNetworkError's StringViewCommand (2) from
 * showWarning's (5).
 */
package app.registration3;

import app.commands.MessageStatusCommand;
import app.commands.ViewActionCommand;
import com.evtario.sportpesa.authmodule.data.params.RegistrationParams;

import java.util.List;
import java.util.Set;

/**
 * Registration screen Notifier
 */

public final class RegistrationNotifier extends c2.a_2 implements RegistrationListener {

    /**
     * ViewActionCommand takes params and groups as given, and the same groups reference reaches
     * each listener.
     */
    @Override public void onRegistrationSuccess(RegistrationParams params, List groups) {
        ViewActionCommand command = new ViewActionCommand(params, groups);

        b.d(command);
        // When z() is true the method returns before the loop, so listeners miss this success and
        // b.c never receives the command.
        if (z()) {
            return;
        }

        // Because of the unchecked cast, anything in j that is not a RegistrationListener fails
        // with ClassCastException inside this loop, after b.d has already received the command.
        for (RegistrationListener listener : (Set<RegistrationListener>) j) {
            listener.onRegistrationSuccess(params, groups);
        }

        // b.c runs only after every listener has returned; an exception thrown by a listener skips
        // it.
        b.c(command);
    }

    @Override public void showNetworkError(String message) {
        // StringViewCommand numbers used here: 0 error message, 1 info, 2 network error, 3 server
        // message, 4 field error, 5 warning.
        StringViewCommand command = new StringViewCommand(message, 2);

        b.d(command);
        if (z()) {
            return;
        }

        for (RegistrationListener listener : (Set<RegistrationListener>) j) {
            listener.showNetworkError(message);
        }

        b.c(command);
    }

    @Override public void showFieldError(String error) {
        StringViewCommand command = new StringViewCommand(error, 4);

        b.d(command);
        if (z()) {
            return;
        }

        for (RegistrationListener listener : (Set<RegistrationListener>) j) {
            listener.showFieldError(error);
        }

        b.c(command);
    }

    @Override public void showItemSelected(String item, int position) {
        // StringIntViewCommand 1 marks showItemSelected, and showErrorWithCode uses 0, matching
        // the ErrorMessageCommand modes in this package.
        StringIntViewCommand command = new StringIntViewCommand(item, position, 1);

        b.d(command);
        if (z()) {
            return;
        }

        for (RegistrationListener listener : (Set<RegistrationListener>) j) {
            listener.showItemSelected(item, position);
        }

        b.c(command);
    }

    @Override public void showInfoMessage(String message) {
        StringViewCommand command = new StringViewCommand(message, 1);

        b.d(command);
        if (z()) {
            return;
        }

        for (RegistrationListener listener : (Set<RegistrationListener>) j) {
            listener.showInfoMessage(message);
        }

        b.c(command);
    }

    @Override public void showDialog(String title, String message) {
        // StringStringViewCommand 0 is showDialog and 1 is showDialogWithTitle; both carry title
        // and message in the same order.
        StringStringViewCommand command = new StringStringViewCommand(title, message, 0);

        b.d(command);
        if (z()) {
            return;
        }

        for (RegistrationListener listener : (Set<RegistrationListener>) j) {
            listener.showDialog(title, message);
        }

        b.c(command);
    }

    @Override public void showDialogWithTitle(String title, String message) {
        // This method has the same argument types as showDialog, so the number 1 is all that marks
        // the titled variant.
        StringStringViewCommand command = new StringStringViewCommand(title, message, 1);

        b.d(command);
        if (z()) {
            return;
        }

        for (RegistrationListener listener : (Set<RegistrationListener>) j) {
            listener.showDialogWithTitle(title, message);
        }

        b.c(command);
    }

    @Override public void showCodeMessage(int code) {
        // IntViewCommand numbers used here: 0 success code, 1 code message, 2 resource id, 3
        // request error, 4 progress.
        IntViewCommand command = new IntViewCommand(code, 1);

        b.d(command);
        if (z()) {
            return;
        }

        for (RegistrationListener listener : (Set<RegistrationListener>) j) {
            listener.showCodeMessage(code);
        }

        b.c(command);
    }

    @Override public void showMessageResId(int resId) {
        // This method and showSuccessCode both take one int, so only the numbers 2 and 0 separate
        // their commands.
        IntViewCommand command = new IntViewCommand(resId, 2);

        b.d(command);
        if (z()) {
            return;
        }

        for (RegistrationListener listener : (Set<RegistrationListener>) j) {
            listener.showMessageResId(resId);
        }

        b.c(command);
    }

    @Override public void showSuccessCode(int code) {
        IntViewCommand command = new IntViewCommand(code, 0);

        b.d(command);
        if (z()) {
            return;
        }

        for (RegistrationListener listener : (Set<RegistrationListener>) j) {
            listener.showSuccessCode(code);
        }

        b.c(command);
    }

    @Override public void showWarning(String message) {
        StringViewCommand command = new StringViewCommand(message, 5);

        b.d(command);
        if (z()) {
            return;
        }

        for (RegistrationListener listener : (Set<RegistrationListener>) j) {
            listener.showWarning(message);
        }

        b.c(command);
    }

    @Override public void showErrorWithCode(String message, int code) {
        StringIntViewCommand command = new StringIntViewCommand(message, code, 0);

        b.d(command);
        if (z()) {
            return;
        }

        for (RegistrationListener listener : (Set<RegistrationListener>) j) {
            listener.showErrorWithCode(message, code);
        }

        b.c(command);
    }

    @Override public void showServerMessage(String message) {
        // Uses 3 for server messages, distinct from the 2 used by showNetworkError, although both
        // take one String.
        StringViewCommand command = new StringViewCommand(message, 3);

        b.d(command);
        if (z()) {
            return;
        }

        for (RegistrationListener listener : (Set<RegistrationListener>) j) {
            listener.showServerMessage(message);
        }

        b.c(command);
    }

    @Override public void showErrorMessage(String message) {
        // StringViewCommand 0 is used by no other method in this class, so it is what identifies
        // an error-message command.
        StringViewCommand command = new StringViewCommand(message, 0);

        b.d(command);
        if (z()) {
            return;
        }

        for (RegistrationListener listener : (Set<RegistrationListener>) j) {
            listener.showErrorMessage(message);
        }

        b.c(command);
    }

    @Override public void showRequestError(int messageResId) {
        // IntViewCommand 3; the int goes to listeners as messageResId exactly as received.
        IntViewCommand command = new IntViewCommand(messageResId, 3);

        b.d(command);
        if (z()) {
            return;
        }

        for (RegistrationListener listener : (Set<RegistrationListener>) j) {
            listener.showRequestError(messageResId);
        }

        b.c(command);
    }

    @Override public void showSelfExcluded() {
        // NoArgViewCommand numbers follow BlockedStatusCommand: 0 self-excluded, 1 temporary
        // shutdown, 2 user blocked.
        NoArgViewCommand command = new NoArgViewCommand(0);

        b.d(command);
        if (z()) {
            return;
        }

        for (RegistrationListener listener : (Set<RegistrationListener>) j) {
            listener.showSelfExcluded();
        }

        b.c(command);
    }

    @Override public void showUserBlocked() {
        // Uses 2, not 1, because 1 belongs to showTemporaryShutdown below.
        NoArgViewCommand command = new NoArgViewCommand(2);

        b.d(command);
        if (z()) {
            return;
        }

        for (RegistrationListener listener : (Set<RegistrationListener>) j) {
            listener.showUserBlocked();
        }

        b.c(command);
    }

    @Override public void showTemporaryShutdown() {
        NoArgViewCommand command = new NoArgViewCommand(1);

        b.d(command);
        if (z()) {
            return;
        }

        for (RegistrationListener listener : (Set<RegistrationListener>) j) {
            listener.showTemporaryShutdown();
        }

        b.c(command);
    }

    @Override public void showProgressChanged(int progress) {
        // IntViewCommand 4; progress is passed on as is, with no range check.
        IntViewCommand command = new IntViewCommand(progress, 4);

        b.d(command);
        if (z()) {
            return;
        }

        for (RegistrationListener listener : (Set<RegistrationListener>) j) {
            listener.showProgressChanged(progress);
        }

        b.c(command);
    }

    @Override public void setLoading(boolean isLoading) {
        // BooleanViewCommand uses 0 for setLoading and 1 for setLoadingFlag, the same split
        // LoadingViewCommand uses.
        BooleanViewCommand command = new BooleanViewCommand(isLoading, 0);

        b.d(command);
        if (z()) {
            return;
        }

        for (RegistrationListener listener : (Set<RegistrationListener>) j) {
            listener.setLoading(isLoading);
        }

        b.c(command);
    }

    @Override public void setLoadingFlag(boolean isLoading) {
        BooleanViewCommand command = new BooleanViewCommand(isLoading, 1);

        b.d(command);
        if (z()) {
            return;
        }

        for (RegistrationListener listener : (Set<RegistrationListener>) j) {
            listener.setLoadingFlag(isLoading);
        }

        b.c(command);
    }

    @Override public void showStatusMessage(boolean error, String title, String message) {
        // MessageStatusCommand receives this notifier as well as the three values, unlike most
        // commands built here.
        MessageStatusCommand command = new MessageStatusCommand(this, error, title, message);

        b.d(command);
        if (z()) {
            return;
        }

        for (RegistrationListener listener : (Set<RegistrationListener>) j) {
            listener.showStatusMessage(error, title, message);
        }

        b.c(command);
    }
}
