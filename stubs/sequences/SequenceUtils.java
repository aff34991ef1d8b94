// Stand-in for the Kotlin standard library's Sequence.toList.
package sequences;

import java.util.ArrayList;
import java.util.List;

/** Collects a sequence. */
public final class SequenceUtils {
    private SequenceUtils() {
    }

    public static List toList(ActionSequence sequence) {
        List<Object> list = new ArrayList<>();
        for (Object item : sequence) {
            list.add(item);
        }
        return list;
    }
}
