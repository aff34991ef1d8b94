// Stand-in for the Kotlin standard library's FlatteningSequence (flatMap of a sequence into iterables).
package sequences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import bk.l_2;

/** The values of the iterables the transform makes of each value of a sequence, in order. */
public final class FlatMapSequence implements ActionSequence {
    public final ActionSequence sequence;
    public final l_2 transform;

    public FlatMapSequence(ActionSequence sequence, l_2 transform) {
        this.sequence = sequence;
        this.transform = transform;
    }

    @Override
    public Iterator iterator() {
        List<Object> all = new ArrayList<>();
        for (Object item : sequence) {
            for (Object value : (Iterable<?>) transform.invoke(item)) {
                all.add(value);
            }
        }
        return all.iterator();
    }
}
