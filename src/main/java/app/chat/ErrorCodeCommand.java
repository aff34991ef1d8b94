/*
 * Records an int error code so it can be replayed on a ChatView. Kind 0 replays showRequestError
 * and any other kind replays the one-argument showRequestUnknownError. The method name and class
 * passed to the base are also chosen by whether kind is 1.
 */
package app.chat;

public final class ErrorCodeCommand extends c2.b_2 {
    public final int code;
    public final int kind;

    public ErrorCodeCommand(int code, int kind) {
        super(kind != 1 ? "showRequestError" : "showRequestUnknownError", kind != 1 ? d2.b_2.class : d2.c_2.class);
        this.kind = kind;
        this.code = code;
    }

    @Override public final void a(a2.g_2 target) {
        switch (kind) {
            case 0: dispatch((ChatView) target); break;
            default: dispatch((ChatView) target); break;
        }
    }

    public final void dispatch(ChatView view) {
        switch (kind) {
            case 0: view.showRequestError(code); break;
            default: view.showRequestUnknownError(code); break;
        }
    }
}
