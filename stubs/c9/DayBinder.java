// Stand-in for kizitonwose calendar view (MonthDayBinder: makes and fills day cells).
package c9;

import android.view.View;

/** Makes the holder of a day cell's view and fills it for a day. */
public interface DayBinder {
    Object create(View view);

    void bind(Object container, Object day);
}
