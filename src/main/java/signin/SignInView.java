package signin;

import app.bootstrap.View2;

/**
 * The sign-in screen: signs in with the given credentials.
 */
public interface SignInView extends View2 {
    void signIn(String username, String password);
}
