/*
 * Replays a single-string ErrorView call. Kind 0 calls handleErrForLiveChatButton, 1
 * onRequestedSuccessfully, and 2 or any other value showErrorMsg. The constructor uses the same
 * names for kinds 0 to 2. Kinds 1 and 2 get ErrorMessageType and every other kind OneShotStrategy.
 * ErrorViewBroadcaster creates it with kinds 0, 1 and 2.
 */
package app.bridge;

import app.strategy.ErrorMessageType;
import strategy.OneShotStrategy;
import app.bootstrap.View2;
import viewstate.ViewCommand;

public final class StringMessageCommand2 extends ViewCommand {
    public final int kind;
    public final String message;

    public StringMessageCommand2(final String message, final int kind) {
        super(
            kind == 1
                ? "onRequestedSuccessfully"
                : (kind == 2 ? "showErrorMsg" : "handleErrForLiveChatButton"),
            kind == 1
                ? ErrorMessageType.class
                : (kind == 2 ? ErrorMessageType.class : OneShotStrategy.class)
        );
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final void execute(final View2 view) {
        // Every branch casts to ErrorView and defers to deliver, which makes the real choice by
        // kind.
        switch (kind) {
            case 0:
                deliver((ErrorView) view);
                return;
            case 1:
                deliver((ErrorView) view);
                return;
            default:
                deliver((ErrorView) view);
                return;
        }
    }

    public final void deliver(final ErrorView view) {
        switch (kind) {
            case 0:
                view.handleErrForLiveChatButton(message);
                return;
            case 1:
                view.onRequestedSuccessfully(message);
                return;
            default:
                view.showErrorMsg(message);
        }
    }
}
