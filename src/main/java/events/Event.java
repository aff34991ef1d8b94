package events;

/** An event handed from an event source to the hooks that may replace it. */
public interface Event {
}
