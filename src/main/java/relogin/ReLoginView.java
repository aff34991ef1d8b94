package relogin;

import app.bootstrap.View2;

/**
 * The sign-in again screen (an expired session): signs in with the given credentials.
 */
public interface ReLoginView extends View2 {
    void signIn(String username, String password);
}
