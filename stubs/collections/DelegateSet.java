// Stand-in for androidx.collection (ArraySet, under the package and name the code uses).
package collections;

import java.util.LinkedHashSet;

/** A set kept in insertion order. */
public class DelegateSet<E> extends LinkedHashSet<E> {
}
