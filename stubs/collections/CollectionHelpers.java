// Stand-in for the Kotlin standard library's collectionSizeOrDefault.
package collections;

import java.util.Collection;

/** Size hints for new collections. */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    /** The size of a collection, 10 for another iterable. */
    public static int collectionSizeOrDefault(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
