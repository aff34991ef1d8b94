package avatar;

import viewstate.ViewState;

/**
 * The view state of the avatar screen: it keeps the commands for its views and applies them.
 */
public class AvatarViewState extends ViewState<AvatarView> {
}
