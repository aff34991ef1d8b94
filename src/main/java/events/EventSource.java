package events;

/** Something that emits events to its subscribers. */
public interface EventSource {
}
