package events;

/**
 * A chat event the host app hears through onChatEvent.
 */
public enum ChatEvent {
}
