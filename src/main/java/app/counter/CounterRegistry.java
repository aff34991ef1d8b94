/*
 * Keeps one shared AtomicCounter in a static field that can be reassigned.
 */
package app.counter;

public abstract class CounterRegistry {

    public static AtomicCounter counter = new AtomicCounter();
}
