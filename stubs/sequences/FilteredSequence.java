// Stand-in for the Kotlin standard library's FilteringSequence (filter / filterNot of a sequence).
package sequences;

import java.util.Iterator;

import bk.l_2;

/** The values of a sequence for which the predicate answers sendWhen. */
public final class FilteredSequence implements ActionSequence {
    public final ActionSequence sequence;
    public final boolean sendWhen;
    public final l_2 predicate;

    public FilteredSequence(ActionSequence sequence, boolean sendWhen, l_2 predicate) {
        this.sequence = sequence;
        this.sendWhen = sendWhen;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        return new FilteredIterator(this);
    }
}
