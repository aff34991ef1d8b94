// Stand-in for the chat vendor SDK's StickyHeadersLinearLayoutManager: a vertical list whose date header stays pinned on top.
package com.evdedex.infra.ui.view.sticky;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.g2_2;

import sticky.StickyHeaderObserver;

import java.util.ArrayList;

/**
 * Lays the conversation out vertically and keeps the date header of the topmost visible row
 * pinned over the list. J holds the adapter positions of the date headers in ascending order
 * (kept in step by StickyHeaderObserver), G is the adapter, L the pinned header view and M its
 * position; N and O are a scroll position and offset waiting for the next layout.
 */
public class StickyHeadersLinearLayoutManager extends LinearLayoutManager {
    public RecyclerView.Adapter G;
    public final ArrayList<Integer> J = new ArrayList<>();
    public View L;
    public int M = -1;
    public int N = -1;
    public int O = Integer.MIN_VALUE;
    private final StickyHeaderObserver headerObserver = new StickyHeaderObserver(this);
    private RecyclerView.ViewHolder headerHolder;

    public StickyHeadersLinearLayoutManager(Context context) {
        super(context);
    }

    /** Takes the list's adapter and starts tracking its date headers. */
    public final void attach(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        if (G != null) {
            G.unregisterAdapterDataObserver(headerObserver);
        }
        G = adapter;
        adapter.registerAdapterDataObserver(headerObserver);
        headerObserver.a();
        recyclerView.h(new PinnedHeaderDecoration());
    }

    /** Index in J of the header at the adapter position, -1 when there is none. */
    public final int C1(int position) {
        return J.indexOf(position);
    }

    /** Index in J of the first header at or after the adapter position, -1 when none. */
    public static int z1(StickyHeadersLinearLayoutManager manager, int position) {
        for (int i = 0; i < manager.J.size(); i++) {
            if (manager.J.get(i) >= position) {
                return i;
            }
        }
        return -1;
    }

    /** Sets the pinned header view (null drops it, so the next draw binds a fresh one). */
    public final void F1(View header) {
        L = header;
        if (header == null) {
            M = -1;
            headerHolder = null;
        }
    }

    /** The date header position that belongs over the first visible row, -1 when none. */
    public final int headerPositionFor(int firstVisible) {
        int found = -1;
        for (Integer position : J) {
            if (position <= firstVisible) {
                found = position;
            } else {
                break;
            }
        }
        return found;
    }

    /** Draws the pinned date header over the top of the list. */
    private final class PinnedHeaderDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, g2_2 state) {
            int first = c1();
            int position = first < 0 ? -1 : headerPositionFor(first);
            if (position < 0 || G == null || position >= G.getItemCount()) {
                F1(null);
                return;
            }
            if (headerHolder == null || M != position) {
                RecyclerView.Adapter adapter = G;
                headerHolder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
                adapter.bindViewHolder(headerHolder, position);
                View view = headerHolder.itemView;
                int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.AT_MOST);
                view.measure(widthSpec, heightSpec);
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                L = view;
                M = position;
            }
            if (L != null && first != position) {
                L.draw(c);
            }
        }
    }
}
