package menu;

import app.menu.TextWatcherListener;

/** The screen that shows the signed-in user's menu and opens the page of a tapped row. */
public interface LoggedMenuListener extends TextWatcherListener {
}
