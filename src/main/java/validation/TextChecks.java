package validation;

/** Text checks of the registration forms. */
public final class TextChecks {
    private TextChecks() {
    }

    /** The text holds something other than spaces. */
    public static boolean isNotEmpty(String text) {
        return text != null && !text.trim().isEmpty();
    }
}
