// Stand-in for Google datatransport's WallTimeClock.
package time;

/** The wall-clock time. */
public class SystemTimeClock implements Clock {
    @Override
    public long getTime() {
        return System.currentTimeMillis();
    }
}
