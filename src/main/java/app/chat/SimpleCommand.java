/*
 * Records an argument-free ChatView call by kind. Kind 0 replays showSelfExcludedErr, kind 1
 * replays showTemporalyShutdownActivity, and any other kind replays showUserBlockedErr. The
 * constructor picks the base's method name the same way, and gives kind 1 the class d2.d_2 and
 * every other kind d2.b_2.
 */
package app.chat;

public final class SimpleCommand extends c2.b_2 {
    public final int kind;

    public SimpleCommand(int kind) {
        super(kind == 1 ? "showTemporalyShutdownActivity" : kind == 2 ? "showUserBlockedErr" : "showSelfExcludedErr", kind == 1 ? d2.d_2.class : d2.b_2.class);
        this.kind = kind;
    }

    @Override public final void a(a2.g_2 target) {
        switch (kind) {
            case 0: dispatch((ChatView) target); break;
            case 1: dispatch((ChatView) target); break;
            default: dispatch((ChatView) target); break;
        }
    }

    public final void dispatch(ChatView view) {
        switch (kind) {
            case 0: view.showSelfExcludedErr(); break;
            case 1: view.showTemporalyShutdownActivity(); break;
            default: view.showUserBlockedErr(); break;
        }
    }
}
