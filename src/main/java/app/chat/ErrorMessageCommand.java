/*
 * Records a message text and an int code so they can be replayed later. Kind 0 replays the
 * two-argument showRequestUnknownError and any other kind replays showResetPassword. a(...) casts
 * its target to ChatView and passes it to dispatch, which forwards both stored values.
 */
package app.chat;

public final class ErrorMessageCommand extends c2.b_2 {
    public final int code;
    public final String text;
    public final int kind;

    public ErrorMessageCommand(String text, int code, int kind) {
        super(kind != 1 ? "showRequestUnknownError" : "showResetPassword", kind != 1 ?
                d2.c_2.class : d2.d_2.class);
        this.kind = kind;
        this.text = text;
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
            case 0: view.showRequestUnknownError(text, code); break;
            default: view.showResetPassword(text, code); break;
        }
    }
}
