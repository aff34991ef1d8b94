package commands;

import a2.g_2;
import app.login.view.LoginView;
import app.login.view.ViewBroadcaster;
import c2.b_2;

/**
 * The "showSavedCredentials" call of the main screen's login view state: the remembered username
 * and password, kept as the latest of its kind for screens that attach later.
 */
public final class CredentialsCommand extends b_2 {
    public final ViewBroadcaster owner;
    public final String username;
    public final String password;

    public CredentialsCommand(ViewBroadcaster owner, String username, String password) {
        super("showSavedCredentials", d2.b_2.class);
        this.owner = owner;
        this.username = username;
        this.password = password;
    }

    @Override
    public final void a(g_2 view) {
        ((LoginView) view).showSavedCredentials(username, password);
    }
}
