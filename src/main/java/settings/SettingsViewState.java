package settings;

import viewstate.ViewState;

/**
 * The view state of the settings screen: it keeps the commands for its views and applies them.
 */
public class SettingsViewState extends ViewState<SettingsView> {
}
