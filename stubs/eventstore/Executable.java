// Stand-in for Google datatransport's Function<T, U> (work applied to a database or cursor, or a failure handler).
package eventstore;

/** A function of one argument: the event store applies it to its database, a cursor or a failure. */
public interface Executable {
    Object apply(Object input);
}
