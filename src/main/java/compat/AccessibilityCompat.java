package compat;

import android.widget.TextView;

/** Accessibility helpers of the conversation's bubbles. */
public final class AccessibilityCompat {
    private AccessibilityCompat() {
    }

    /** Lets accessibility services reach the links in the text view's text. */
    public static void enableClickableSpans(TextView view) {
        r0.d1_2.f(view);
    }
}
