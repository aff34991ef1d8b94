/*
 * Replays an int code on a BridgeListener. deliver calls notifyStateChanged for kind 0,
 * showRequestError for kind 1 and showRequestUnknownError for any other kind. The constructor
 * names kind 1 showRequestError, kind 2 showRequestUnknownError and any other kind showErrorMsg.
 * Only kind 2 uses UnknownErrorStrategy; every other kind uses CashOutErrorStrategy.
 */
package app.bridge;

import strategy.CashOutErrorStrategy;
import strategy.UnknownErrorStrategy;
import app.bootstrap.View2;
import viewstate.ViewCommand;

public final class IntViewCommand2 extends ViewCommand {
    public final int kind;
    public final int code;

    public IntViewCommand2(final int code, final int kind) {
        super(
            kind == 1
                ? "showRequestError"
                : (kind == 2 ? "showRequestUnknownError" : "showErrorMsg"),
            kind == 2 ? UnknownErrorStrategy.class : CashOutErrorStrategy.class
        );
        this.kind = kind;
        this.code = code;
    }

    @Override
    public final void execute(final View2 view) {
        // Every branch casts to BridgeListener; the split only mirrors deliver's switch on kind.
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
                view.notifyStateChanged(code);
                return;
            case 1:
                view.showRequestError(code);
                return;
            default:
                view.showRequestUnknownError(code);
        }
    }
}
