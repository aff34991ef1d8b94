package c4;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

/** Tells accessibility services that a view's description changed, so they read it again. */
public final class AccessibilityNotifier {
    private AccessibilityNotifier() {
    }

    public static void announce(View view) {
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
    }
}
