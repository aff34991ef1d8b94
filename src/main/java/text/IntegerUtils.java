package text;

/** Number parsing of the Kotlin standard library the chat code uses. */
public final class IntegerUtils {
    private IntegerUtils() {
    }

    /** The decimal number the text holds, or null when it holds none (or one too large for an int). */
    public static Integer parseIntOrNull(String text) {
        try {
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
