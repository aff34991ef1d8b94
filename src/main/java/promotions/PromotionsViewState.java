package promotions;

import viewstate.ViewState;

/**
 * The view state of the promotions screen: it keeps the commands for its views and applies them.
 */
public class PromotionsViewState extends ViewState<PromotionsView> {
}
