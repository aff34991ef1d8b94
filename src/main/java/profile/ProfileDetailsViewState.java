package profile;

import viewstate.ViewState;

/**
 * The view state of the profile details screen: it keeps the commands for its views and applies them.
 */
public class ProfileDetailsViewState extends ViewState<ProfileDetailsView> {
}
