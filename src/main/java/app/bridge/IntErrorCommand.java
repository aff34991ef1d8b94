/*
 * Replays an int-argument ErrorView call. Kind 1 is named showRequestUnknownError under
 * UnknownErrorStrategy and calls showRequestUnknownError. Kind 0 is named showRequestError under
 * ErrorMessageType and calls showRequestError. execute casts the View2 to ErrorView, so any other
 * view type throws ClassCastException.
 */
package app.bridge;

import app.strategy.ErrorMessageType;
import strategy.UnknownErrorStrategy;
import app.bootstrap.View2;
import viewstate.ViewCommand;

public final class IntErrorCommand extends ViewCommand {
    public final int kind;
    public final int code;

    public IntErrorCommand(final int code, final int kind) {
        super(kind == 1 ? "showRequestUnknownError" : "showRequestError", kind == 1 ? UnknownErrorStrategy.class : ErrorMessageType.class);
        this.kind = kind;
        this.code = code;
    }

    @Override
    public final void execute(final View2 view) {
        switch (kind) {
            case 0:
                deliver((ErrorView) view);
                return;
            default:
                deliver((ErrorView) view);
        }
    }

    public final void deliver(final ErrorView view) {
        switch (kind) {
            case 0:
                view.showRequestError(code);
                return;
            default:
                view.showRequestUnknownError(code);
        }
    }
}
