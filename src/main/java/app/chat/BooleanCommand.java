/*
 * Records a boolean view call so it can be replayed later. Kind 0 replays setLoading and any other
 * kind replays showUserDormantDialog, each with the stored flag. The base gets a method name and a
 * class, chosen by whether kind is 1. a(...) casts its target to ChatView and passes it to
 * dispatch.
 */
package app.chat;

import extras.HandlerD;

public final class BooleanCommand extends c2.b_2 {
    public final int kind;
    public final boolean flag;

    public BooleanCommand(boolean flag, int kind) {
        super(kind != 1 ? "loadingCommand" : "showUserDormantDialog", kind != 1 ? HandlerD.class : d2.d_2.class);
        this.kind = kind;
        this.flag = flag;
    }

    @Override public final void a(a2.g_2 target) {
        switch (kind) {
            case 0: dispatch((ChatView) target); break;
            default: dispatch((ChatView) target); break;
        }
    }

    public final void dispatch(ChatView view) {
        switch (kind) {
            case 0: view.setLoading(flag); break;
            default: view.showUserDormantDialog(flag); break;
        }
    }
}
