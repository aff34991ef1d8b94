package core;

import mvp.MessageView;
import viewstate.ViewState;

/**
 * The view state of a message screen: it keeps the commands for its views and applies them.
 */
public class MessageViewState extends ViewState<MessageView> {
}
