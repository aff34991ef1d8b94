// Stand-in for kotlin.sequences.SequencesKt (obfuscated as hk.j_2): toList.
package hk;

import java.util.ArrayList;
import java.util.List;

/** Sequence helpers. */
public final class j_2 {
    private j_2() {
    }

    /** Reads the whole sequence into a list. */
    public static List j(Iterable sequence) {
        List list = new ArrayList();
        for (Object element : sequence) {
            list.add(element);
        }
        return list;
    }
}
