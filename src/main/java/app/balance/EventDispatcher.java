/*
 * Passes each AmountListener call on to every listener in the inherited listener set, after
 * wrapping the call in a command or event object built from its arguments. Each method hands that
 * object to bus.start and then checks isSuppressed. If suppressed, it returns at once. Otherwise
 * it calls the same method with the same arguments on each listener, then passes the same object
 * to bus.finish. Several calls share one command class and differ only in a trailing integer. The
 * bus, the listener set and the suppression check all come from ListenerBase, so their state is
 * shared by every method here.
 */
package app.balance;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Set;

import se.ModelEvent;

import session.events.TokenExpiredEvent;

import viewstate.ListenerBase;

/**
 * Records every call as a command and forwards it to all attached listeners.
 */
public final class EventDispatcher extends ListenerBase implements AmountListener {
    /**
     * Shares ShowResetPasswordCommand with showResetPassword: this method passes 0 as the last
     * argument, showResetPassword passes 1.
     */
    @Override
    public final void showRequestUnknownErrorWithMessage(String message, int code) {
        ShowResetPasswordCommand command = new ShowResetPasswordCommand(message, code, 0);
        this.bus.start(command);
        // Returning here comes after start but before any listener call, so bus.finish is never
        // reached for a suppressed command. The same shape repeats in every method below.
        if(this.isSuppressed()) {
            return;
        }

        // The set is iterated raw and each element is cast to AmountListener. An element of
        // another type would throw ClassCastException partway through, after earlier listeners had
        // already been called.
        Iterator iterator = ((Set)this.listeners).iterator();
        while(iterator.hasNext()) {
            ((AmountListener)iterator.next()).showRequestUnknownErrorWithMessage(message, code);
        }

        // finish gets the same object that start received, so the pair matches only on the
        // unsuppressed path.
        this.bus.finish(command);
    }

    /**
     * Shares ShowRequestErrorCommand with showRequestUnknownError: 0 here, 1 there, with the code
     * in both.
     */
    @Override
    public final void showRequestError(int code) {
        ShowRequestErrorCommand command = new ShowRequestErrorCommand(code, 0);
        this.bus.start(command);
        if(this.isSuppressed()) {
            return;
        }

        Iterator iterator = ((Set)this.listeners).iterator();
        while(iterator.hasNext()) {
            ((AmountListener)iterator.next()).showRequestError(code);
        }

        this.bus.finish(command);
    }

    @Override
    public final void handleErrForLiveChatButton(String value) {
        // A generic ModelEvent is used here, with this dispatcher as the source and the string as
        // the payload, instead of a dedicated command class.
        ModelEvent event = new ModelEvent(this, value);
        this.bus.start(event);
        if(this.isSuppressed()) {
            return;
        }

        Iterator iterator = ((Set)this.listeners).iterator();
        while(iterator.hasNext()) {
            ((AmountListener)iterator.next()).handleErrForLiveChatButton(value);
        }

        this.bus.finish(event);
    }

    @Override
    public final void showRequestUnknownError(int code) {
        ShowRequestErrorCommand command = new ShowRequestErrorCommand(code, 1);
        this.bus.start(command);
        if(this.isSuppressed()) {
            return;
        }

        Iterator iterator = ((Set)this.listeners).iterator();
        while(iterator.hasNext()) {
            ((AmountListener)iterator.next()).showRequestUnknownError(code);
        }

        this.bus.finish(command);
    }

    @Override
    public final void onAmountsChanged(BigDecimal amount, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, BigDecimal otherAmount) {
        // All six arguments are passed to SetBalanceCommand, then forwarded to the listeners in
        // the same order.
        SetBalanceCommand command = new SetBalanceCommand(amount, firstFlag, secondFlag, thirdFlag, fourthFlag, otherAmount);
        this.bus.start(command);
        if(this.isSuppressed()) {
            return;
        }

        Iterator iterator = ((Set)this.listeners).iterator();
        while(iterator.hasNext()) {
            ((AmountListener)iterator.next()).onAmountsChanged(amount, firstFlag, secondFlag, thirdFlag, fourthFlag, otherAmount);
        }

        this.bus.finish(command);
    }

    @Override
    public final void showSelfExcludedErr() {
        // ShowShutdownCommand covers three calls: 0 for showSelfExcludedErr, 1 for showTemporalyShutdownActivity
        // and 2 for showUserBlockedErr.
        ShowShutdownCommand command = new ShowShutdownCommand(0);
        this.bus.start(command);
        if(this.isSuppressed()) {
            return;
        }

        Iterator iterator = ((Set)this.listeners).iterator();
        while(iterator.hasNext()) {
            ((AmountListener)iterator.next()).showSelfExcludedErr();
        }

        this.bus.finish(command);
    }

    @Override
    public final void showUserDormantDialog(boolean loading) {
        // LoadingOrDormantCommand tags the dormant dialog with 1 and loading with 0, as showLoading shows.
        LoadingOrDormantCommand command = new LoadingOrDormantCommand(loading, 1);
        this.bus.start(command);
        if(this.isSuppressed()) {
            return;
        }

        Iterator iterator = ((Set)this.listeners).iterator();
        while(iterator.hasNext()) {
            ((AmountListener)iterator.next()).showUserDormantDialog(loading);
        }

        this.bus.finish(command);
    }

    @Override
    public final void showUserBlockedErr() {
        // Uses 2, the showUserBlockedErr value of the shared ShowShutdownCommand.
        ShowShutdownCommand command = new ShowShutdownCommand(2);
        this.bus.start(command);
        if(this.isSuppressed()) {
            return;
        }

        Iterator iterator = ((Set)this.listeners).iterator();
        while(iterator.hasNext()) {
            ((AmountListener)iterator.next()).showUserBlockedErr();
        }

        this.bus.finish(command);
    }

    @Override
    public final void showResetPassword(String message, int code) {
        // Uses 1, the ShowResetPasswordCommand value that distinguishes this call from
        // showRequestUnknownErrorWithMessage.
        ShowResetPasswordCommand command = new ShowResetPasswordCommand(message, code, 1);
        this.bus.start(command);
        if(this.isSuppressed()) {
            return;
        }

        Iterator iterator = ((Set)this.listeners).iterator();
        while(iterator.hasNext()) {
            ((AmountListener)iterator.next()).showResetPassword(message, code);
        }

        this.bus.finish(command);
    }

    @Override
    public final void showLoading(boolean dormant) {
        LoadingOrDormantCommand command = new LoadingOrDormantCommand(dormant, 0);
        this.bus.start(command);
        if(this.isSuppressed()) {
            return;
        }

        Iterator iterator = ((Set)this.listeners).iterator();
        while(iterator.hasNext()) {
            ((AmountListener)iterator.next()).showLoading(dormant);
        }

        this.bus.finish(command);
    }

    @Override
    public final void onTokenExpired(boolean flag, String title, String message) {
        // Like the ModelEvent in handleErrForLiveChatButton, TokenExpiredEvent takes this
        // dispatcher as its source, followed by all three arguments.
        TokenExpiredEvent event = new TokenExpiredEvent(this, flag, title, message);
        this.bus.start(event);
        if(this.isSuppressed()) {
            return;
        }

        Iterator iterator = ((Set)this.listeners).iterator();
        while(iterator.hasNext()) {
            ((AmountListener)iterator.next()).onTokenExpired(flag, title, message);
        }

        this.bus.finish(event);
    }

    @Override
    public final void showTemporalyShutdownActivity() {
        // Uses 1, the showTemporalyShutdownActivity value of ShowShutdownCommand.
        ShowShutdownCommand command = new ShowShutdownCommand(1);
        this.bus.start(command);
        if(this.isSuppressed()) {
            return;
        }

        Iterator iterator = ((Set)this.listeners).iterator();
        while(iterator.hasNext()) {
            ((AmountListener)iterator.next()).showTemporalyShutdownActivity();
        }

        this.bus.finish(command);
    }
}
