// Stand-in for androidx.recyclerview (c1_2: LinearSmoothScroller under its obfuscated name).
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * A smooth scroller that brings the target item to the start of the list; built with the
 * layout manager, a context and the variant of scroller the caller asked for.
 */
public class c1_2 extends f2_2 {
    public final Object owner;
    public final Context context;
    public final int variant;

    public c1_2(Object owner, Context context, int variant) {
        this.owner = owner;
        this.context = context;
        this.variant = variant;
    }
}
