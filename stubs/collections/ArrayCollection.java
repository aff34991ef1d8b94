// Stand-in for the Kotlin standard library's ArrayAsCollection (an array seen as a read-only collection).
package collections;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;

/** The elements of an array as a collection; isVarargs tells that the array came from varargs. */
public final class ArrayCollection<E> extends AbstractCollection<E> {
    private final E[] values;
    public final boolean isVarargs;

    public ArrayCollection(E[] values, boolean isVarargs) {
        this.values = values;
        this.isVarargs = isVarargs;
    }

    @Override
    public Iterator<E> iterator() {
        return Arrays.asList(values).iterator();
    }

    @Override
    public int size() {
        return values.length;
    }

    @Override
    public Object[] toArray() {
        return Arrays.copyOf(values, values.length, Object[].class);
    }
}
