/*
 * Holds one thread-safe integer counter, starting at zero.
 */
package app.counter;

import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicCounter {

    public final AtomicInteger value = new AtomicInteger(0);
}
