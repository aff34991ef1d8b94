package rb;

import java.util.regex.Pattern;

/**
 * Patterns of links in message text.
 */
public final class UrlPatterns {
    public static final Pattern WEB_URL = Pattern.compile(
            "^(?:(?:https?|ftp)://)?(?:[\\w-]+\\.)+[a-zA-Z]{2,}(?::\\d+)?(?:[/?#][^\\s]*)?$");
}
