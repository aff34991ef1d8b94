// Stand-in for kizitonwose calendar view (e_2: ItemContent under its obfuscated name).
package com.kizitonwose.calendar.view.internal;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** A month's views: its container, optional header and footer, and its week rows. */
public final class e_2 {
    public final ViewGroup itemView;
    public final View headerView;
    public final View footerView;
    public final List<f_2> weekHolders;

    public e_2(ViewGroup itemView, View headerView, View footerView, List<f_2> weekHolders) {
        this.itemView = itemView;
        this.headerView = headerView;
        this.footerView = footerView;
        this.weekHolders = weekHolders;
    }
}
