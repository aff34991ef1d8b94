package tools;

import android.text.util.Linkify;
import android.widget.TextView;

/**
 * Looks for links in the text of one chat text view (run on the UI thread through
 * app.ui.color.ActionRunnable): when a web address or markdown link starts at or after the given
 * offset, the view's web addresses are made tappable. detection.MarkdownDetector holds the
 * patterns.
 */
public final class MarkdownDetector {
    public final TextView view;

    public MarkdownDetector(TextView view) {
        this.view = view;
    }

    public void detectAt(int offset) {
        CharSequence text = view.getText();
        if (text == null || offset < 0 || offset > text.length()) {
            return;
        }
        boolean found = detection.MarkdownDetector.URL.matcher(text).region(offset, text.length()).find()
                || detection.MarkdownDetector.MARKDOWN_LINK.matcher(text).region(offset, text.length()).find();
        if (found) {
            Linkify.addLinks(view, Linkify.WEB_URLS);
        }
    }
}
