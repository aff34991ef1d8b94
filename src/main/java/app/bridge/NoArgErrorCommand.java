/*
 * Replays an argument-free ErrorView error chosen by kind. Kind 0 calls showSelfExcludedErr, 1
 * showTemporalyShutdownActivity, and 2 or any other value showUserBlockedErr. The constructor
 * gives the command the same name mapping. It uses OneShotStrategy for kind 1 and ErrorMessageType
 * for the rest. ErrorViewBroadcaster creates it with kinds 0, 1 and 2.
 */
package app.bridge;

import app.strategy.ErrorMessageType;
import strategy.OneShotStrategy;
import app.bootstrap.View2;
import viewstate.ViewCommand;

public final class NoArgErrorCommand extends ViewCommand {
    public final int kind;

    public NoArgErrorCommand(final int kind) {
        super(
            kind == 1
                ? "showTemporalyShutdownActivity"
                : (kind == 2 ? "showUserBlockedErr" : "showSelfExcludedErr"),
            kind == 1 ? OneShotStrategy.class : ErrorMessageType.class
        );
        this.kind = kind;
    }

    @Override
    public final void execute(final View2 view) {
        switch (kind) {
            case 0:
                deliver((ErrorView) view);
                return;
            case 1:
                deliver((ErrorView) view);
                return;
            default:
                deliver((ErrorView) view);
        }
    }

    public final void deliver(final ErrorView view) {
        switch (kind) {
            case 0:
                view.showSelfExcludedErr();
                return;
            case 1:
                view.showTemporalyShutdownActivity();
                return;
            default:
                view.showUserBlockedErr();
        }
    }
}
