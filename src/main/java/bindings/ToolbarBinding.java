/*
 * Holds the toolbar view passed to the constructor and exposes it as a final field.
 */
package bindings;

import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarBinding {
    public final Toolbar toolbar;

    public ToolbarBinding(FrameLayout frameLayout, Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
