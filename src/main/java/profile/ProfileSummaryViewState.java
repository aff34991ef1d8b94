package profile;

import viewstate.ViewState;

/**
 * The view state of the profile summary screen: it keeps the commands for its views and applies them.
 */
public class ProfileSummaryViewState extends ViewState<ProfileSummaryView> {
}
