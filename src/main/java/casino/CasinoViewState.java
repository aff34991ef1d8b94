package casino;

import viewstate.ViewState;

/**
 * The view state of the casino web screen: it keeps the commands for its views and applies them.
 */
public class CasinoViewState extends ViewState<CasinoView> {
}
