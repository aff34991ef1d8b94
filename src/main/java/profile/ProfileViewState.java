package profile;

import viewstate.ViewState;

/**
 * The view state of the profile screen: it keeps the commands for its views and applies them.
 */
public class ProfileViewState extends ViewState<ProfileView> {
}
