/*
 * Wraps a LoginView call that carries a message and an error code. Kind 0 maps to
 * showRequestUnknownError and kind 1 to showResetPassword.
 */
package app.login.view;

import a2.g_2;

import c2.b_2;

public final class ErrorViewCommand extends b_2 {

    public final int kind;
    public final String message;
    public final int errorCode;

    public ErrorViewCommand(String message, int errorCode, int kind) {
        // Kind 1 takes tag showResetPassword with d2.d_2. Any other kind takes
        // showRequestUnknownError with d2.c_2.
        super(kind != 1 ? "showRequestUnknownError" : "showResetPassword",
                kind != 1 ? (Class) d2.c_2.class : (Class) d2.d_2.class);
        this.kind = kind;
        this.message = message;
        this.errorCode = errorCode;
    }

    @Override
    public final void a(g_2 view) {
        switch (kind) {
            case 0: apply((LoginView) view);
            return;
            default: apply((LoginView) view);
            return;
        }
    }

    public final void apply(LoginView view) {
        // The message and error code reach the chosen view method unchanged.
        switch (kind) {
            case 0:
                view.showRequestUnknownError(message, errorCode);
                return;
            default:
                view.showResetPassword(message, errorCode);
                return;
        }
    }
}
