// Stand-in for kizitonwose calendar view (d_2: DayHolder under its obfuscated name).
package com.kizitonwose.calendar.view.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/** One day cell: a inflates its view into a week row, bind fills it for a day. */
public final class d_2 {
    public final c_2 config;
    public View dayView;
    public Object container;

    public d_2(c_2 config) {
        this.config = config;
    }

    /** Inflates the cell, sized by the config, for the given row. */
    public final View a(LinearLayout parent) {
        dayView = LayoutInflater.from(parent.getContext()).inflate(config.dayViewRes, parent, false);
        ViewGroup.LayoutParams lp = dayView.getLayoutParams();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                config.a.parentDecidesWidth() ? 0 : lp.width, config.a.a() ? ViewGroup.LayoutParams.MATCH_PARENT : lp.height,
                config.a.parentDecidesWidth() ? 1f : 0f);
        dayView.setLayoutParams(params);
        return dayView;
    }

    public final void bind(Object day) {
        if (container == null) {
            container = config.dayBinder.create(dayView);
        }
        config.dayBinder.bind(container, day);
    }
}
