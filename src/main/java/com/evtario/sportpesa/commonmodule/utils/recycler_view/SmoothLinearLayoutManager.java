/*
 * LinearLayoutManager whose O0 override builds a c1_2 from this manager, the RecyclerView's
 * context and 3, sets its a to the given position and hands it to P0.
 */
package com.evtario.sportpesa.commonmodule.utils.recycler_view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.c1_2;
import androidx.recyclerview.widget.f2_2;

public class SmoothLinearLayoutManager extends LinearLayoutManager {

    @Override
    public final void O0(RecyclerView recyclerView, int position) {
        f2_2 smoothScroller = new c1_2(this, recyclerView.getContext(), 3);
        smoothScroller.a = position;
        P0(smoothScroller);
    }

    protected SmoothLinearLayoutManager() {
        super(0);
    }
}
