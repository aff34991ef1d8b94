package session.events;

import app.bootstrap.View2;

/**
 * A screen bound to the signed-in session: told when the session token expired.
 */
public interface SessionView extends View2 {
    void onTokenExpired(boolean logout, String token, String message);
}
