package viewsupport;

import android.view.View;

/** Applies the window insets a view gets (material's insets listener, as the merged class plays it). */
public interface InsetsApplier {
    WindowInsetsData applyInsets(View view, WindowInsetsData insets);
}
