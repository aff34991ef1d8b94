package viewutils;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import markdown.DrawableUtils;

/** Link helpers of the markdown bubbles: their addresses, their text without link syntax. */
public final class LinkUtils {
    private LinkUtils() {
    }

    /** Re-lays out the text view after its text's link spans changed, so taps land on them. */
    public static void refresh(TextView view) {
        view.setText(view.getText(), TextView.BufferType.SPANNABLE);
        view.requestLayout();
    }

    /** The addresses of the text's markdown hyperlinks. */
    public static List<String> extractLinks(String text) {
        List<String> urls = new ArrayList<>();
        for (DrawableUtils.Hyperlink link : DrawableUtils.findHyperlinks(text)) {
            urls.add(link.url);
        }
        return urls;
    }

    /** The text with each markdown hyperlink replaced by its label. */
    public static String removeLinks(String text) {
        if (text == null) {
            return "";
        }
        return DrawableUtils.renderMarkdown(text, DrawableUtils.findHyperlinks(text), 0).toString();
    }
}
