/*
 * Relays every FundsView call to each registered listener and records it with the inherited
 * tracker. A method builds a command holding its arguments, calls tracker.begin, returns early if
 * isIntercepted reports true, loops over the listeners, then calls tracker.end. The command class
 * is picked by argument shape. An int kind differs between methods that share a class, and no two
 * methods here use the same class with the same kind. The balance travels as a ModelEvent, and
 * showDialog as a TokenExpiredEvent carrying this broadcaster.
 */
package app.bridge;

import com.evtario.sportpesa.commonmodule.data.models.BalanceResponse;
import se.ModelEvent;
import session.events.TokenExpiredEvent;
import viewstate.Broadcaster;

import java.util.List;
import java.util.Set;

public final class FundsViewBroadcaster extends Broadcaster implements FundsView {
    @Override
    public final void showRequestUnknownErrorWithMessage(String s, int i) {
        // DialogEvent kind 0 is used here and kind 1 by showResetPassword; both carry the message
        // and the code.
        DialogEvent dialogEvent = new DialogEvent(s, i, 0);
        tracker.begin(dialogEvent);
        // If intercepted, begin has already been recorded, but no listener is notified and end is
        // never called.
        if (isIntercepted()) return;
        // Unchecked cast of the inherited listener set; an element that is not a FundsView throws
        // ClassCastException when the loop reaches it.
        for (FundsView l : (Set<FundsView>) listeners) {
            l.showRequestUnknownErrorWithMessage(s, i);
        }
        // end runs only after every listener has returned; a listener that throws leaves this
        // command begun but not ended.
        tracker.end(dialogEvent);
    }

    @Override
    public final void showRequestError(int i) {
        // IntViewCommand kinds in this class: 0 showErrorCode, 1 showRequestError, 2
        // showRequestUnknownError.
        IntViewCommand intViewCommand = new IntViewCommand(i, 1);
        tracker.begin(intViewCommand);
        if (isIntercepted()) return;
        for (FundsView l : (Set<FundsView>) listeners) {
            l.showRequestError(i);
        }
        tracker.end(intViewCommand);
    }

    @Override
    public final void setLoadingState(boolean b) {
        // BooleanViewCommand kinds here: 0 setSubmitEnabled, 1 setLoadingState, 2 the inherited
        // setLoading, 3 showUserDormantDialog. setLoadingState and setLoading are therefore
        // recorded as different commands.
        BooleanViewCommand booleanViewCommand = new BooleanViewCommand(b, 1);
        tracker.begin(booleanViewCommand);
        if (isIntercepted()) return;
        for (FundsView l : (Set<FundsView>) listeners) {
            l.setLoadingState(b);
        }
        tracker.end(booleanViewCommand);
    }

    @Override
    public final void showItems(List o) {
        // ListCommand kind 1 is for item lists and kind 0 for history; the same list reference
        // goes to the command and to every listener.
        ListCommand listCommand = new ListCommand(o, 1);
        tracker.begin(listCommand);
        if (isIntercepted()) return;
        for (FundsView l : (Set<FundsView>) listeners) {
            l.showItems(o);
        }
        tracker.end(listCommand);
    }

    @Override
    public final void handleErrForLiveChatButton(String s) {
        // MessageCommand kinds here: 0 live-chat error, 1 showMessage, 2 showErrorMsg.
        MessageCommand messageCommand = new MessageCommand(s, 0);
        tracker.begin(messageCommand);
        if (isIntercepted()) return;
        for (FundsView l : (Set<FundsView>) listeners) {
            l.handleErrForLiveChatButton(s);
        }
        tracker.end(messageCommand);
    }

    @Override
    public final void showRequestUnknownError(int i) {
        IntViewCommand intViewCommand = new IntViewCommand(i, 2);
        tracker.begin(intViewCommand);
        if (isIntercepted()) return;
        for (FundsView l : (Set<FundsView>) listeners) {
            l.showRequestUnknownError(i);
        }
        tracker.end(intViewCommand);
    }

    @Override
    public final void showMessage(String s) {
        MessageCommand messageCommand = new MessageCommand(s, 1);
        tracker.begin(messageCommand);
        if (isIntercepted()) return;
        for (FundsView l : (Set<FundsView>) listeners) {
            l.showMessage(s);
        }
        tracker.end(messageCommand);
    }

    @Override
    public final void showEmptyState() {
        // EmptyViewCommand takes kinds 0 to 7, one per argument-free method: 0 retry dialog, 1
        // confirmation, 2 retry, 3 dismiss, 4 empty state, 5 self-excluded, 6 temporary shutdown,
        // 7 user blocked.
        EmptyViewCommand viewCommand = new EmptyViewCommand(4);
        tracker.begin(viewCommand);
        if (isIntercepted()) return;
        for (FundsView l : (Set<FundsView>) listeners) {
            l.showEmptyState();
        }
        tracker.end(viewCommand);
    }

    @Override
    public final void showBalance(BalanceResponse balanceResponse) {
        // The balance is wrapped in a ModelEvent, which takes no kind, instead of a numbered
        // command.
        ModelEvent modelEvent = new ModelEvent(balanceResponse);
        tracker.begin(modelEvent);
        if (isIntercepted()) return;
        for (FundsView l : (Set<FundsView>) listeners) {
            l.showBalance(balanceResponse);
        }
        tracker.end(modelEvent);
    }

    @Override
    public final void showHistory(List o) {
        ListCommand listCommand = new ListCommand(o, 0);
        tracker.begin(listCommand);
        if (isIntercepted()) return;
        for (FundsView l : (Set<FundsView>) listeners) {
            l.showHistory(o);
        }
        tracker.end(listCommand);
    }

    @Override
    public final void showRetryDialog() {
        EmptyViewCommand viewCommand = new EmptyViewCommand(0);
        tracker.begin(viewCommand);
        if (isIntercepted()) return;
        for (FundsView l : (Set<FundsView>) listeners) {
            l.showRetryDialog();
        }
        tracker.end(viewCommand);
    }

    @Override
    public final void showSelfExcludedErr() {
        EmptyViewCommand viewCommand = new EmptyViewCommand(5);
        tracker.begin(viewCommand);
        if (isIntercepted()) return;
        for (FundsView l : (Set<FundsView>) listeners) {
            l.showSelfExcludedErr();
        }
        tracker.end(viewCommand);
    }

    @Override
    public final void showConfirmation() {
        EmptyViewCommand viewCommand = new EmptyViewCommand(1);
        tracker.begin(viewCommand);
        if (isIntercepted()) return;
        for (FundsView l : (Set<FundsView>) listeners) {
            l.showConfirmation();
        }
        tracker.end(viewCommand);
    }

    @Override
    public final void setSubmitEnabled(boolean b) {
        BooleanViewCommand booleanViewCommand = new BooleanViewCommand(b, 0);
        tracker.begin(booleanViewCommand);
        if (isIntercepted()) return;
        for (FundsView l : (Set<FundsView>) listeners) {
            l.setSubmitEnabled(b);
        }
        tracker.end(booleanViewCommand);
    }

    @Override
    public final void showUserDormantDialog(boolean b) {
        // The dormant dialog is kind 3 of BooleanViewCommand here, whereas ErrorViewBroadcaster
        // records it as BooleanStateCommand kind 1.
        BooleanViewCommand booleanViewCommand = new BooleanViewCommand(b, 3);
        tracker.begin(booleanViewCommand);
        if (isIntercepted()) return;
        for (FundsView l : (Set<FundsView>) listeners) {
            l.showUserDormantDialog(b);
        }
        tracker.end(booleanViewCommand);
    }

    @Override
    public final void showUserBlockedErr() {
        EmptyViewCommand viewCommand = new EmptyViewCommand(7);
        tracker.begin(viewCommand);
        if (isIntercepted()) return;
        for (FundsView l : (Set<FundsView>) listeners) {
            l.showUserBlockedErr();
        }
        tracker.end(viewCommand);
    }

    @Override
    public final void showErrorMsg(String s) {
        MessageCommand messageCommand = new MessageCommand(s, 2);
        tracker.begin(messageCommand);
        if (isIntercepted()) return;
        for (FundsView l : (Set<FundsView>) listeners) {
            l.showErrorMsg(s);
        }
        tracker.end(messageCommand);
    }

    @Override
    public final void showResetPassword(String s, int i) {
        DialogEvent dialogEvent = new DialogEvent(s, i, 1);
        tracker.begin(dialogEvent);
        if (isIntercepted()) return;
        for (FundsView l : (Set<FundsView>) listeners) {
            l.showResetPassword(s, i);
        }
        tracker.end(dialogEvent);
    }

    @Override
    public final void showErrorCode(int i) {
        IntViewCommand intViewCommand = new IntViewCommand(i, 0);
        tracker.begin(intViewCommand);
        if (isIntercepted()) return;
        for (FundsView l : (Set<FundsView>) listeners) {
            l.showErrorCode(i);
        }
        tracker.end(intViewCommand);
    }

    @Override
    public final void setLoading(boolean b) {
        BooleanViewCommand booleanViewCommand = new BooleanViewCommand(b, 2);
        tracker.begin(booleanViewCommand);
        if (isIntercepted()) return;
        for (FundsView l : (Set<FundsView>) listeners) {
            l.setLoading(b);
        }
        tracker.end(booleanViewCommand);
    }

    @Override
    public final void showRetry() {
        EmptyViewCommand viewCommand = new EmptyViewCommand(2);
        tracker.begin(viewCommand);
        if (isIntercepted()) return;
        for (FundsView l : (Set<FundsView>) listeners) {
            l.showRetry();
        }
        tracker.end(viewCommand);
    }

    @Override
    public final void showDialog(boolean b, String s, String s1) {
        // The TokenExpiredEvent receives this broadcaster along with the auto-login flag, title
        // and message.
        TokenExpiredEvent tokenExpiredEvent = new TokenExpiredEvent(this, b, s, s1);
        tracker.begin(tokenExpiredEvent);
        if (isIntercepted()) return;
        for (FundsView l : (Set<FundsView>) listeners) {
            l.showDialog(b, s, s1);
        }
        tracker.end(tokenExpiredEvent);
    }

    @Override
    public final void showDismiss() {
        EmptyViewCommand viewCommand = new EmptyViewCommand(3);
        tracker.begin(viewCommand);
        if (isIntercepted()) return;
        for (FundsView l : (Set<FundsView>) listeners) {
            l.showDismiss();
        }
        tracker.end(viewCommand);
    }

    @Override
    public final void showTemporalyShutdownActivity() {
        EmptyViewCommand viewCommand = new EmptyViewCommand(6);
        tracker.begin(viewCommand);
        if (isIntercepted()) return;
        for (FundsView l : (Set<FundsView>) listeners) {
            l.showTemporalyShutdownActivity();
        }
        tracker.end(viewCommand);
    }
}
