/*
 * A ViewPager that ignores touch input unless pagingEnabled is set, so its pages change only
 * through setCurrentItem from code. It also sizes itself to the current page when measured with no
 * height bound. Touch is blocked by returning false from both the intercept handler and the touch
 * handler, which leaves events to the children. Measuring reads the current page's view from the
 * fragments list of a TabPagerAdapter.
 */
package com.evtario.sportpesa.commonmodule.utils.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ui.list.TabPagerAdapter;

/** A pager whose pages change only from code while swiping is turned off (the default). */
public class ViewPagerNonSwipeable extends ViewPager {

    /**
     * Starts false, so a new pager ignores swipes until setPagingEnabled(true) is called.
     */
    public boolean pagingEnabled;

    public ViewPagerNonSwipeable(Context context) {
        super(context);
    }

    public ViewPagerNonSwipeable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    /** In a scroll view (no height given) the pager is as tall as the page it shows. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The page-height path runs only for an UNSPECIFIED height, as inside a ScrollView, and
        // only with a TabPagerAdapter. Every other case is measured normally.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED && getAdapter() instanceof TabPagerAdapter) {
            View page = ((Fragment) ((TabPagerAdapter) getAdapter()).fragments.get(getCurrentItem())).getView();
            // A fragment's view is null before it is created and may not be a child of this pager.
            // In either case the unbounded spec passes through unchanged. Example: a page that
            // measures 640 px turns the spec into EXACTLY 640.
            if (page != null && page.getParent() == this) {
                page.measure(widthMeasureSpec, heightMeasureSpec);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(page.getMeasuredHeight(), MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so while paging is off the superclass never sees the event and
        // never starts a drag.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }
}
