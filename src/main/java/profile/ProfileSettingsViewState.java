package profile;

import viewstate.ViewState;

/**
 * The view state of the profile settings screen: it keeps the commands for its views and applies them.
 */
public class ProfileSettingsViewState extends ViewState<ProfileSettingsView> {
}
