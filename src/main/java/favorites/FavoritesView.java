package favorites;

import app.bootstrap.View2;

/**
 * The view of the favourites screen, as far as the session commands reach it: told when the session token
 * expired.
 */
public interface FavoritesView extends View2 {
    void onTokenExpired(boolean logout, String token, String message);
}
