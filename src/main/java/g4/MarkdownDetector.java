/*
 * Tells whether text holds a markdown link such as "[docs](a.html)"; null text, and "[a]()" with
 * its empty target, give false.
 */
package g4;

import java.util.regex.Pattern;

/**
 * Finds markdown links ([text](url)) in message text.
 */
public final class MarkdownDetector {
    public static final Pattern LINK = Pattern.compile("\\[[^\\]]+\\]\\(\\s*[^)\\s]+\\s*\\)");

    public static boolean hasHyperlink(String text) {
        return text != null && LINK.matcher(text).find();
    }

    public static boolean isMarkdown(String text) {
        return hasHyperlink(text);
    }
}
