/*
 * Wraps an onTokenExpired(logout, token, message) call on a ResultListener view as a view command
 * registered with OneExecutionStateStrategy. The dispatcher that built it is kept in owner.
 */
package app.commands;

import app.auth2.EventDispatcher;
import app.auth2.ResultListener;
import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * The "onTokenExpired" call of the change-password view state (which passes itself in): the
 * session ended, shown once.
 */
public final class ShowDetailCommand extends ViewCommand {
    public final EventDispatcher owner;
    public final boolean logout;
    public final String token;
    public final String message;

    public ShowDetailCommand(EventDispatcher owner, boolean logout, String token, String message) {
        super("onTokenExpired", OneExecutionStateStrategy.class);
        this.owner = owner;
        this.logout = logout;
        this.token = token;
        this.message = message;
    }

    /**
     * Any view given here must implement ResultListener; the stored values are forwarded in their
     * constructor order.
     */
    @Override
    public final void apply(MvpView view) {
        ((ResultListener) view).onTokenExpired(logout, token, message);
    }
}
