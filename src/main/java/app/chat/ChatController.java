package app.chat;

/**
 * What a structured content element (app.action.Action) is executed against: the holder that
 * renders it into the conversation (a page of a structured content carousel is one).
 */
public interface ChatController {
}
