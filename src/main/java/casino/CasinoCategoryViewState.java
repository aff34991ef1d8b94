package casino;

import viewstate.ViewState;

/**
 * The view state of a casino category screen: it keeps the commands for its views and applies them.
 */
public class CasinoCategoryViewState extends ViewState<CasinoCategoryView> {
}
