package favorites;

import viewstate.ViewState;

/**
 * The view state of the favourites screen: it keeps the commands for its views and applies them.
 */
public class FavoritesViewState extends ViewState<FavoritesView> {
}
