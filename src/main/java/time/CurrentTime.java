package time;

import java.util.Date;

/**
 * The moment this object was made.
 */
public final class CurrentTime {
    private final long millis = System.currentTimeMillis();

    public Date toDate() {
        return new Date(millis);
    }
}
