// Stand-in for the Kotlin standard library's listOf / arrayOf(...).asList.
package lists;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Read-only lists of given values. */
public final class ListFactory {
    private ListFactory() {
    }

    public static List asList(Object[] values) {
        return Arrays.asList(values);
    }

    public static List listOf(Object value) {
        return Collections.singletonList(value);
    }
}
