package wallet;

import app.bootstrap.View2;

/**
 * The view of the wallet screen, as far as the session commands reach it: told when the session token
 * expired.
 */
public interface WalletView extends View2 {
    void onTokenExpired(boolean logout, String token, String message);
}
