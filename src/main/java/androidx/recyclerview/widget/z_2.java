package androidx.recyclerview.widget;

import android.view.View;

import app.ui2.GravitySnapHelper;

/**
 * The app's merged list scroll listener (obfuscated name kept): a = onScrollStateChanged,
 * b = onScrolled, the work chosen by kind. Kind 5 belongs to a GravitySnapHelper: when the list
 * comes to rest, the position of the child it snapped to goes to the helper's host.
 */
public final class z_2 extends w1_2 {
    public final Object owner;
    public final int kind;

    public z_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void a(RecyclerView recyclerView, int newState) {
        switch (kind) {
            case 5:
                GravitySnapHelper helper = (GravitySnapHelper) owner;
                if (newState != RecyclerView.SCROLL_STATE_IDLE || helper.host == null) {
                    return;
                }
                s1_2 layoutManager = recyclerView.getLayoutManager();
                View snapped = layoutManager == null ? null : helper.d(layoutManager);
                if (snapped != null) {
                    int position = recyclerView.getChildAdapterPosition(snapped);
                    if (position != -1) {
                        helper.host.onSnap(position);
                    }
                }
                return;
            default:
                throw new IllegalStateException("no scroll listener for kind " + kind);
        }
    }
}
