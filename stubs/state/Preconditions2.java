// Stand-in for the library's "not yet set" sentinel that the wiring's lazy references start from.
package state;

/** INITIAL marks a reference whose value has not been set yet. */
public final class Preconditions2 {
    public static final Object INITIAL = new Object();

    private Preconditions2() {
    }
}
