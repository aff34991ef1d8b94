package login;

import app.bootstrap.View2;

/**
 * The login form: filled with the remembered user name and password.
 */
public interface LoginView extends View2 {
    void setRememberedUsernameAndPassword(String username, String password);
}
