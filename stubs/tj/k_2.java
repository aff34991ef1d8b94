// Stand-in for kotlin.collections.CollectionsKt (obfuscated as tj.k_2): asSequence.
package tj;

/** Collection helpers. */
public final class k_2 {
    private k_2() {
    }

    /** A lazy sequence over the iterable's elements (the iterable itself serves as one). */
    public static Iterable x0(Iterable iterable) {
        return iterable;
    }
}
