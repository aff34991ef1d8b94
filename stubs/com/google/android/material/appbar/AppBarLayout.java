// Stand-in for material (AppBarLayout: a vertical bar holding the toolbar and tabs).
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A vertical bar at the top of a screen, holding the toolbar and tabs. */
public class AppBarLayout extends LinearLayout {
    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Whether the bar is shown in full (it is, until collapsed). */
    public boolean expanded = true;

    /** Shows the bar in full (expanded) or scrolls it out of sight, animated or at once. */
    public void setExpanded(boolean expanded, boolean animate) {
        this.expanded = expanded;
        float target = expanded ? 0f : -getHeight();
        if (animate) {
            animate().translationY(target).start();
        } else {
            setTranslationY(target);
        }
    }
}
