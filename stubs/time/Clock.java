// Stand-in for Google datatransport's Clock (@WallTime/@Monotonic time source).
package time;

/** A source of the current time in milliseconds. */
public interface Clock {
    long getTime();
}
