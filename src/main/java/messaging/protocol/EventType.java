package messaging.protocol;

/**
 * Types of the events published on a dialog. The order matters: events are handled by ordinal.
 */
public enum EventType {
    AcceptStatusEvent,
    ChatStateEvent,
    ContentEvent,
    RichContentEvent
}
