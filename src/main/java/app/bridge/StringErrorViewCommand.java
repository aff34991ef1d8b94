/*
 * Replays a string on a BridgeListener. deliver calls handleErrForLiveChatButton for kind 0,
 * notifyLabel for 1, notifyMessage for 2 and notifyTitle for any other kind. The constructor names
 * kind 1 onTotalAttemptsWasted, 2 showErrorMsg, 3 showSuccess and the rest
 * handleErrForLiveChatButton. Kinds 1 and 2 use CashOutErrorStrategy and the others
 * OneShotStrategy.
 */
package app.bridge;

import strategy.CashOutErrorStrategy;
import strategy.OneShotStrategy;
import app.bootstrap.View2;
import viewstate.ViewCommand;

public final class StringErrorViewCommand extends ViewCommand {
    public final int kind;
    public final String message;

    public StringErrorViewCommand(final String message, final int kind) {
        // Example: kind 3 is named showSuccess with OneShotStrategy, and deliver sends its message
        // to notifyTitle.
        super(
            kind == 1
                ? "onTotalAttemptsWasted"
                : (kind == 2 ? "showErrorMsg" : (kind == 3 ? "showSuccess" : "handleErrForLiveChatButton")),
            kind == 1 ? CashOutErrorStrategy.class : (kind == 2 ? CashOutErrorStrategy.class : OneShotStrategy.class)
        );
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final void execute(final View2 view) {
        switch (kind) {
            case 0:
                deliver((BridgeListener) view);
                return;
            case 1:
                deliver((BridgeListener) view);
                return;
            case 2:
                deliver((BridgeListener) view);
                return;
            default:
                deliver((BridgeListener) view);
        }
    }

    public final void deliver(final BridgeListener view) {
        switch (kind) {
            case 0:
                view.handleErrForLiveChatButton(message);
                return;
            case 1:
                view.notifyLabel(message);
                return;
            case 2:
                view.notifyMessage(message);
                return;
            default:
                view.notifyTitle(message);
        }
    }
}
