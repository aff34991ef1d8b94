package activation;

import app.bootstrap.View2;

/**
 * The account activation screen: logs the activated account in.
 */
public interface ActivationView extends View2 {
    void login(String username, String password);
}
