// Stand-in for androidx.core.view.OnApplyWindowInsetsListener (AndroidX, served by no registry here).
package r0;

import android.view.View;

/** Handles the insets dispatched to a view and returns what is left. */
public interface InsetsListener {
    InsetsSnapshot applyWindowInsets(View view, InsetsSnapshot insets);
}
