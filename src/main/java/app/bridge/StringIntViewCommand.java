/*
 * Replays a message-and-code call on a BridgeListener. Kind 0 is named showRequestUnknownError
 * under UnknownErrorStrategy and calls showRequestUnknownErrorWithMessage. Kind 1 is named
 * showResetPassword under OneShotStrategy and calls showResetPassword. execute casts to
 * BridgeListener, so another view type throws ClassCastException.
 */
package app.bridge;

import strategy.OneShotStrategy;
import strategy.UnknownErrorStrategy;
import app.bootstrap.View2;
import viewstate.ViewCommand;

public final class StringIntViewCommand extends ViewCommand {
    public final int kind;
    public final String message;
    public final int code;

    public StringIntViewCommand(final String message, final int code, final int kind) {
        super(kind == 1 ? "showResetPassword" : "showRequestUnknownError", kind == 1 ? OneShotStrategy.class : UnknownErrorStrategy.class);
        this.kind = kind;
        this.message = message;
        this.code = code;
    }

    @Override
    public final void execute(final View2 view) {
        switch (kind) {
            case 0:
                deliver((BridgeListener) view);
                return;
            default:
                deliver((BridgeListener) view);
        }
    }

    public final void deliver(final BridgeListener view) {
        switch (kind) {
            case 0:
                view.showRequestUnknownErrorWithMessage(message, code);
                return;
            default:
                view.showResetPassword(message, code);
        }
    }
}
