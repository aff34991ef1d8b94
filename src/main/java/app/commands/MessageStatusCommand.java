package app.commands;

import a2.g_2;
import app.registration3.LoadingIndicator;

/**
 * The "showStatusMessage" call of a registration view state (which passes itself in): the session
 * ended; shown once.
 */
public final class MessageStatusCommand extends c2.b_2 {
    public final c2.a_2 owner;
    public final boolean logout;
    public final String token;
    public final String message;

    public MessageStatusCommand(c2.a_2 owner, boolean logout, String token, String message) {
        super("showStatusMessage", d2.d_2.class);
        this.owner = owner;
        this.logout = logout;
        this.token = token;
        this.message = message;
    }

    @Override
    public void a(g_2 view) {
        ((LoadingIndicator) view).showStatusMessage(logout, token, message);
    }
}
