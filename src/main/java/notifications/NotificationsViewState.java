package notifications;

import viewstate.ViewState;

/**
 * The view state of the notifications screen: it keeps the commands for its views and applies them.
 */
public class NotificationsViewState extends ViewState<NotificationsView> {
}
