/*
 * Replays a message-and-code ErrorView call. Kind 0 is named showRequestUnknownError under
 * UnknownErrorStrategy and calls showRequestUnknownErrorWithMessage. Kind 1 is named
 * showResetPassword under OneShotStrategy and calls showResetPassword. ErrorViewBroadcaster uses
 * only these two kinds. execute casts to ErrorView before delivering.
 */
package app.bridge;

import strategy.OneShotStrategy;
import strategy.UnknownErrorStrategy;
import app.bootstrap.View2;
import viewstate.ViewCommand;

public final class StringIntErrorCommand extends ViewCommand {
    public final int kind;
    public final String message;
    public final int code;

    public StringIntErrorCommand(final String message, final int code, final int kind) {
        super(kind == 1 ? "showResetPassword" : "showRequestUnknownError", kind == 1 ? OneShotStrategy.class : UnknownErrorStrategy.class);
        this.kind = kind;
        this.message = message;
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
                view.showRequestUnknownErrorWithMessage(message, code);
                return;
            default:
                view.showResetPassword(message, code);
        }
    }
}
