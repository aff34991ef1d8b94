package app.conversation;

/**
 * Marks the conversation screen for the message list, its rows and the appointment scheduler,
 * which hand it their actions (file taps, empty or filled list, scheduler closed).
 */
public interface ConversationCallback {
}
