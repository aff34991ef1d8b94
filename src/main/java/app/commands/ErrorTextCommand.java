package app.commands;

import a2.g_2;
import app.registration3.LoadingIndicator;

/**
 * The "showErrorMessage" call of a registration view state (which passes itself in): the
 * server's refusal, shown once.
 */
public final class ErrorTextCommand extends c2.b_2 {
    public final c2.a_2 owner;
    public final String message;

    public ErrorTextCommand(c2.a_2 owner, String message) {
        super("handleErrForLiveChatButton", d2.d_2.class);
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void a(g_2 view) {
        ((LoadingIndicator) view).showErrorMessage(message);
    }
}
