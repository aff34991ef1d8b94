package dravenor;

import viewstate.ViewState;

/**
 * The view state of the bet history screen: it keeps the commands for its views and applies them.
 */
public class DraveNorViewState extends ViewState<DraveNorView> {
}
