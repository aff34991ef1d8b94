/*
 * Wraps an error call that carries only an int code. Kind 0 maps to showRequestError and kind 1 to
 * the one-argument showRequestUnknownError.
 */
package app.login.view;

import a2.g_2;

import c2.b_2;

public final class IntViewCommand extends b_2 {

    public final int kind;
    public final int code;

    public IntViewCommand(int code, int kind) {
        // Kind 1 takes tag showRequestUnknownError with d2.c_2. Other kinds take showRequestError
        // with d2.a_2.
        super(kind != 1 ? "showRequestError" : "showRequestUnknownError",
                kind != 1 ? (Class) d2.a_2.class : (Class) d2.c_2.class);
        this.kind = kind;
        this.code = code;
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

    /**
     * For example, code 3 with kind 0 ends in view.showRequestError(3).
     */
    public final void apply(LoginView view) {
        switch (kind) {
            case 0:
                view.showRequestError(code);
                return;
            default:
                view.showRequestUnknownError(code);
                return;
        }
    }
}
