// Stand-in for material (b_2: TabLayout.Tab under its obfuscated name).
package com.google.android.material.tabs;

import android.widget.TextView;

/** One tab of a {@link TabLayout}: d = its position, c = setText. */
public class b_2 {
    /** position */
    public int d = -1;
    TabLayout parent;
    TextView view;
    CharSequence text;

    /** setText */
    public final b_2 c(CharSequence text) {
        this.text = text;
        if (view != null) {
            view.setText(text);
        }
        return this;
    }

    public final CharSequence getText() {
        return text;
    }

    public final int getPosition() {
        return d;
    }

    public final boolean isSelected() {
        return parent != null && parent.getSelectedTabPosition() == d;
    }

    public final void select() {
        if (parent != null) {
            parent.m(this, true);
        }
    }
}
