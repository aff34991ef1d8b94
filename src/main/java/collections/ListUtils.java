package collections;

import java.util.List;

/** List helpers of the Kotlin standard library the chat code uses. */
public final class ListUtils {
    private ListUtils() {
    }

    /** The element at index, or null when the list has none there. */
    public static Object getOrNull(List list, int index) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }
}
