// Stand-in for the Kotlin standard library's FilteringSequence iterator.
package sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates the values of a FilteredSequence, looking one value ahead. */
public final class FilteredIterator implements Iterator {
    private final Iterator source;
    private final FilteredSequence sequence;
    private Object nextItem;
    private int state = -1;

    public FilteredIterator(FilteredSequence sequence) {
        this.sequence = sequence;
        this.source = sequence.sequence.iterator();
    }

    private void calcNext() {
        while (source.hasNext()) {
            Object item = source.next();
            if (Boolean.valueOf(sequence.sendWhen).equals(sequence.predicate.invoke(item))) {
                nextItem = item;
                state = 1;
                return;
            }
        }
        state = 0;
    }

    @Override
    public boolean hasNext() {
        if (state == -1) {
            calcNext();
        }
        return state == 1;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Object result = nextItem;
        nextItem = null;
        state = -1;
        return result;
    }
}
