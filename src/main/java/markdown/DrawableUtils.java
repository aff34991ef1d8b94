/*
 * Turns markdown-style [label](address) links into a styled SpannableStringBuilder in two passes.
 * findHyperlinks records each match's source range, label and address in source order.
 * renderMarkdown then copies the text between matches and swaps each match for its label, which
 * carries a URLSpan and a colour span. renderMarkdown relies on the list being ordered and
 * non-overlapping, as findHyperlinks produces it; findLinks and buildSpannable forward to these
 * two.
 */
package markdown;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Renders markdown hyperlinks ([label](address)) in a message: each becomes its label, shown as a
 * link in the given colour.
 */
public final class DrawableUtils {
    private static final Pattern LINK = Pattern.compile("\\[([^\\]]+)\\]\\(([^)\\s]+)\\)");

    private DrawableUtils() {
    }

    /** One markdown hyperlink: where it stands in the source text, its label and address. */
    public static final class Hyperlink {
        /**
         * start is inclusive and end exclusive, as Matcher reports them, both measured in the
         * source text rather than the rendered one.
         */
        public final int start;
        public final int end;
        public final String label;
        public final String url;

        Hyperlink(int start, int end, String label, String url) {
            this.start = start;
            this.end = end;
            this.label = label;
            this.url = url;
        }

        @Override
        public String toString() {
            return url;
        }
    }

    /**
     * Null text gives an empty list; matches come in increasing start order and never overlap,
     * since find() resumes after the end of the previous match.
     */
    public static ArrayList<Hyperlink> findHyperlinks(String text) {
        ArrayList<Hyperlink> links = new ArrayList<>();
        if (text == null) {
            return links;
        }
        Matcher matcher = LINK.matcher(text);
        while (matcher.find()) {
            links.add(new Hyperlink(matcher.start(), matcher.end(), matcher.group(1), matcher.group(2)));
        }
        return links;
    }

    public static ArrayList<Hyperlink> findLinks(String text) {
        return findHyperlinks(text);
    }

    /** The text with each hyperlink (from findHyperlinks on the same text) replaced by its label. */
    public static SpannableStringBuilder renderMarkdown(String text, List links, int linkColor) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int position = 0;
        for (Object item : links) {
            Hyperlink link = (Hyperlink) item;
            // Copies the plain text since the previous link; e.g. for "a [b](u) c" the match spans
            // 2 to 8, so "a " is appended, then the label "b", and position moves to 8 so the tail
            // " c" follows.
            builder.append(text, position, link.start);
            int labelStart = builder.length();
            builder.append(link.label);
            // Both spans cover exactly the label's range in the output; EXCLUSIVE_EXCLUSIVE keeps
            // text appended right after the label outside the link.
            builder.setSpan(new URLSpan(link.url), labelStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(linkColor), labelStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            position = link.end;
        }
        // With an empty list this appends the whole text, so the result is the text unchanged and
        // without spans.
        builder.append(text, position, text.length());
        return builder;
    }

    public static SpannableStringBuilder buildSpannable(String text, List links, int linkColor) {
        return renderMarkdown(text, links, linkColor);
    }
}
