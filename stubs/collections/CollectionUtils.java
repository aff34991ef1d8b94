// Stand-in for the Kotlin standard library's collection extensions (toList, last, joinToString).
package collections;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

/** Copies, ends and joins of collections. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** A new mutable list of the values. */
    public static List toList(Iterable iterable) {
        List<Object> list = new ArrayList<>();
        for (Object item : iterable) {
            list.add(item);
        }
        return list;
    }

    public static Object last(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }

    /**
     * The values as text; a null separator, prefix or postfix (mask bits 1, 2, 4) take the
     * defaults ", ", "" and "".
     */
    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Object transform, int mask) {
        CharSequence sep = separator != null ? separator : ", ";
        StringBuilder sb = new StringBuilder(prefix != null ? prefix : "");
        boolean first = true;
        for (Object item : iterable) {
            if (!first) {
                sb.append(sep);
            }
            first = false;
            sb.append(item);
        }
        sb.append(postfix != null ? postfix : "");
        return sb.toString();
    }
}
