package collections;

import java.util.List;

/** List helpers. */
public final class Logger {
    private Logger() {
    }

    /** Index of the last element, -1 for an empty list. */
    public static int lastIndex(List<?> list) {
        return list.size() - 1;
    }
}
