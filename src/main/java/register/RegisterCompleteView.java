package register;

import app.bootstrap.View2;

/**
 * The last registration step: logs the new account in.
 */
public interface RegisterCompleteView extends View2 {
    void login(String username, String password);
}
