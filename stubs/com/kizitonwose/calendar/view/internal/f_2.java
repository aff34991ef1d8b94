// Stand-in for kizitonwose calendar view (f_2: WeekHolder under its obfuscated name).
package com.kizitonwose.calendar.view.internal;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

import c9.DaySize;

/** One row of seven day cells: b inflates the row for a parent. */
public final class f_2 {
    public final DaySize daySize;
    public final List<d_2> dayHolders;
    public LinearLayout weekContainer;

    public f_2(DaySize daySize, List<d_2> dayHolders) {
        this.daySize = daySize;
        this.dayHolders = dayHolders;
    }

    public final LinearLayout b(ViewGroup parent) {
        weekContainer = new LinearLayout(parent.getContext());
        weekContainer.setOrientation(LinearLayout.HORIZONTAL);
        weekContainer.setLayoutParams(new LinearLayout.LayoutParams(
                daySize.parentDecidesWidth() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                daySize.a() ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT, daySize.a() ? 1f : 0f));
        weekContainer.setWeightSum(dayHolders.size());
        for (d_2 holder : dayHolders) {
            weekContainer.addView(holder.a(weekContainer));
        }
        return weekContainer;
    }
}
