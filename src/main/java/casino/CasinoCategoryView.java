package casino;

import app.bootstrap.View2;

/**
 * The view of a casino category screen, as far as the session commands reach it: told when the session token
 * expired.
 */
public interface CasinoCategoryView extends View2 {
    void onTokenExpired(boolean logout, String token, String message);
}
