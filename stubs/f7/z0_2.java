// Stand-in for kotlin.ranges.RangesKt (obfuscated as f7.z0_2): integer ranges.
package f7;

import java.util.ArrayList;
import java.util.List;

/** Range helpers. */
public final class z0_2 {
    private z0_2() {
    }

    /** The integers from (inclusive) to until (exclusive), in order. */
    public static List<Integer> v(int from, int until) {
        List<Integer> range = new ArrayList<>();
        for (int i = from; i < until; i++) {
            range.add(i);
        }
        return range;
    }
}
