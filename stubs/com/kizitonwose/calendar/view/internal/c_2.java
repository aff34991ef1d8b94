// Stand-in for kizitonwose calendar view (c_2: DayConfig under its obfuscated name).
package com.kizitonwose.calendar.view.internal;

import c9.DayBinder;
import c9.DaySize;

/** How day cells are made: a = their size, the layout of a cell and the binder that fills it. */
public final class c_2 {
    public final DaySize a;
    public final int dayViewRes;
    public final DayBinder dayBinder;

    public c_2(DaySize daySize, int dayViewRes, DayBinder dayBinder) {
        this.a = daySize;
        this.dayViewRes = dayViewRes;
        this.dayBinder = dayBinder;
    }
}
