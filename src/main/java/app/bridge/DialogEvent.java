/*
 * Carries a text, a code and a kind to a view: apply casts the view to FundsView, and as picks the
 * view method by kind, 0 for the unknown-error message and any other kind for reset password.
 */
package app.bridge;

import app.bootstrap.View2;
import viewstate.ViewCommand;
import handlers.HandlerB;
import handlers.HandlerC;

public final class DialogEvent
        extends ViewCommand {

    // region Fields
    public final int kind;
    public final String text;
    public final int code;

    public DialogEvent(String text, int code, int kind) {
        // Kind 1 is tagged showResetPassword with HandlerC; every other kind, 0 included, gets
        // showRequestUnknownError with HandlerB.
        super(kind != 1 ? "showRequestUnknownError" : "showResetPassword", kind != 1 ? HandlerB.class : HandlerC.class);
        this.kind = kind;
        this.text = text;
        this.code = code;
    }
    // endregion

    // region Command
    @Override
    public final void apply(View2 view) {
        // Both branches cast to FundsView, so a view of another type throws ClassCastException.
        switch (kind) {
            case 0:
                as((FundsView) view);
                break;
            default:
                as((FundsView) view);
        }
    }

    public final void as(FundsView view) {
        switch (kind) {
            case 0:
                view.showRequestUnknownErrorWithMessage(text, code);
                break;
            default:
                view.showResetPassword(text, code);
        }
    }
    // endregion

}
