// Stand-in for androidx.core's ObjectsCompat.equals.
package objects;

import java.util.Objects;

/** Null-safe equality. */
public final class PackageUtils {
    private PackageUtils() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
