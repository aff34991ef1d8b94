package text;

import android.graphics.Typeface;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/** Waits for a downloadable font and applies it to its text view once it has loaded. */
public final class MarkdownDetector {
    public final WeakReference<TextView> textView;

    public MarkdownDetector(TextView textView) {
        this.textView = new WeakReference<>(textView);
    }

    public final void applyTypeface(Typeface typeface) {
        TextView view = textView.get();
        if (view != null && typeface != null) {
            view.setTypeface(typeface);
        }
    }
}
