// Stand-in for Firebase components' Provider (a lazily supplied value).
package providers;

/** Supplies a value when asked. */
public interface ResultWrapper {
    Object get();
}
