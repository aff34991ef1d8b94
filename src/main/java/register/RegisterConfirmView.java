package register;

import app.bootstrap.View2;

/**
 * The registration confirmation step: logs the confirmed account in.
 */
public interface RegisterConfirmView extends View2 {
    void login(String username, String password);
}
