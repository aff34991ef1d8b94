// Stand-in for the Kotlin standard library's kotlin.sequences.Sequence (a lazily iterated series).
package sequences;

import java.util.Iterator;

/** A series of values that can be iterated, each time from the start. */
public interface ActionSequence extends Iterable {
    @Override
    Iterator iterator();
}
