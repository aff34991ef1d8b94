/*
 * Replays an argument-free BridgeListener error chosen by kind. Kind 0 calls showSelfExcludedErr,
 * 1 showTemporalyShutdownActivity, and 2 or any other value showUserBlockedErr. The constructor
 * names the command with the same mapping. It uses OneShotStrategy for kind 1 and
 * CashOutErrorStrategy for every other kind. A non-BridgeListener view makes execute throw
 * ClassCastException.
 */
package app.bridge;

import strategy.CashOutErrorStrategy;
import strategy.OneShotStrategy;
import app.bootstrap.View2;
import viewstate.ViewCommand;

public final class NoArgViewCommand extends ViewCommand {
    public final int kind;

    public NoArgViewCommand(final int kind) {
        super(
            kind == 1
                ? "showTemporalyShutdownActivity"
                : (kind == 2 ? "showUserBlockedErr" : "showSelfExcludedErr"),
            kind == 1 ? OneShotStrategy.class : CashOutErrorStrategy.class
        );
        this.kind = kind;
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
            default:
                deliver((BridgeListener) view);
        }
    }

    public final void deliver(final BridgeListener view) {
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
