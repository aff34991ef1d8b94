/*
 * A RelativeLayout that records the visibility last set on it and reports that record from
 * getVisibility instead of the value View holds. The constructors and the touch and layout
 * overrides only delegate to RelativeLayout.
 */
package com.evtario.sportpesa.commonmodule.utils.recycler_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class RecyclerViewHeader extends RelativeLayout {

    // Visibility last passed to setVisibility; reported back by getVisibility
    public int visibility = View.VISIBLE;

    public RecyclerViewHeader(Context context) {
        super(context);
    }

    @Override
    public final void setVisibility(int visibility) {
        this.visibility = visibility;
        super.setVisibility(visibility);
    }

    /**
     * Agrees with View's own value only while every change goes through setVisibility here; before
     * any call it reports VISIBLE.
     */
    @Override
    public final int getVisibility() {
        return visibility;
    }

    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
