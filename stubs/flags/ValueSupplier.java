// Stand-in for Dagger's Provider / Firebase's component supplier (gives a value when asked).
package flags;

/** Gives a value when asked. */
public interface ValueSupplier {
    Object get();
}
