package detection;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Text checks of the chat: whether a message contains a web address, whether it holds markdown
 * hyperlinks ([text](url)), and date formatting for date picker answers.
 */
public final class MarkdownDetector {
    public static final Pattern URL = Pattern.compile(
            "((https?://)|(www\\.))[\\w\\-]+(\\.[\\w\\-]+)+([\\w\\-.,@?^=%&:/~+#!]*[\\w\\-@?^=%&/~+#])?",
            Pattern.CASE_INSENSITIVE);
    public static final Pattern MARKDOWN_LINK = Pattern.compile("\\[[^\\]]+\\]\\(([^)\\s]+)\\)");

    private MarkdownDetector() {
    }

    public static boolean containsUrl(String text) {
        return text != null && URL.matcher(text).find();
    }

    public static boolean hasHyperlink(String text) {
        return text != null && MARKDOWN_LINK.matcher(text).find();
    }

    public static boolean isMarkdown(String text) {
        return hasHyperlink(text);
    }

    /** A time given in seconds, in the date pattern (the locale's medium date when empty). */
    public static String formatDate(long seconds, String pattern, Locale locale) {
        Date date = new Date(seconds * 1000L);
        if (pattern == null || pattern.isEmpty()) {
            return java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM, locale).format(date);
        }
        try {
            return new SimpleDateFormat(pattern, locale).format(date);
        } catch (IllegalArgumentException e) {
            return java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM, locale).format(date);
        }
    }
}
