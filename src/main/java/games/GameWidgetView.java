package games;

import app.bootstrap.View2;

/**
 * The game widget screen: opens the given game.
 */
public interface GameWidgetView extends View2 {
    void openGameWidget(String gameId, String url);
}
