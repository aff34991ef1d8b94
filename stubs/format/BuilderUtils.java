// Stand-in for the Kotlin compiler's string-template helper (a StringBuilder started with two parts).
package format;

/** Starts a StringBuilder with two parts. */
public final class BuilderUtils {
    private BuilderUtils() {
    }

    public static StringBuilder concat(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }
}
