// Stand-in for material (TabLayout: a row of tabs, optionally tied to a ViewPager).
package com.google.android.material.tabs;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import tabs.TabSelectionListener;

/**
 * A row of tabs; tapping one selects it and tells the listeners. Tied to a ViewPager, its
 * tabs are the adapter's page titles and it follows and drives the current page.
 * Obfuscated members: k = newTab, b = addTab, a = addOnTabSelectedListener, j = getTabAt,
 * m = selectTab.
 */
public class TabLayout extends LinearLayout {
    private final List<b_2> tabs = new ArrayList<>();
    private final List<TabSelectionListener> listeners = new ArrayList<>();
    private b_2 selected;
    private ViewPager viewPager;
    private v1.a_2 pagerAdapter;
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromPager();
        }
    };
    private final v1.i_2 pageListener = new v1.k_2() {
        @Override
        public void c(int position) {
            if (position >= 0 && position < tabs.size() && tabs.get(position) != selected) {
                m(tabs.get(position), true);
            }
        }
    };

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    /** newTab */
    public b_2 k() {
        b_2 tab = new b_2();
        tab.parent = this;
        return tab;
    }

    /** addTab; the first tab added is selected. */
    public void b(b_2 tab) {
        tab.parent = this;
        tab.d = tabs.size();
        tabs.add(tab);
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(tab.text);
        view.setOnClickListener(v -> m(tab, true));
        tab.view = view;
        addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        if (selected == null) {
            m(tab, true);
        }
    }

    /** addOnTabSelectedListener */
    public void a(TabSelectionListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnTabSelectedListener(TabSelectionListener listener) {
        listeners.remove(listener);
    }

    /** getTabAt */
    public b_2 j(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public int getSelectedTabPosition() {
        return selected == null ? -1 : selected.d;
    }

    /** selectTab: selects the tab (or reselects it) and tells the listeners and the pager. */
    public void m(b_2 tab, boolean updateIndicator) {
        // updateIndicator is ignored because no indicator is drawn, whereas Material moves the
        // selection underline to the tab.
        b_2 previous = selected;
        if (tab != null && tab == previous) {
            for (TabSelectionListener listener : new ArrayList<>(listeners)) {
                listener.onTabReselected();
            }
            return;
        }
        selected = tab;
        for (b_2 t : tabs) {
            if (t.view != null) t.view.setSelected(t == tab);
        }
        if (previous != null) {
            for (TabSelectionListener listener : new ArrayList<>(listeners)) {
                listener.onTabUnselected(previous);
            }
        }
        if (tab != null) {
            for (TabSelectionListener listener : new ArrayList<>(listeners)) {
                listener.onTabSelected(tab);
            }
            if (viewPager != null && viewPager.getCurrentItem() != tab.d) {
                viewPager.setCurrentItem(tab.d);
            }
        }
    }

    public void removeAllTabs() {
        tabs.clear();
        removeAllViews();
        selected = null;
    }

    /** Ties the tabs to the pager: one tab per page titled by the adapter, kept in step both ways. */
    public void setupWithViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        if (pager == null) {
            setPagerAdapter(null);
            return;
        }
        pager.addOnPageChangeListener(pageListener);
        pager.addOnAdapterChangeListener((p, oldAdapter, newAdapter) -> {
            if (viewPager == p) setPagerAdapter(newAdapter);
        });
        setPagerAdapter(pager.getAdapter());
    }

    private void setPagerAdapter(v1.a_2 adapter) {
        if (pagerAdapter != null) {
            pagerAdapter.unregisterDataSetObserver(adapterObserver);
        }
        pagerAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(adapterObserver);
        }
        populateFromPager();
    }

    private void populateFromPager() {
        removeAllTabs();
        if (pagerAdapter == null) {
            return;
        }
        for (int i = 0; i < pagerAdapter.c(); i++) {
            // Each tab goes through addTab, so the first page's tab is selected and reported to
            // the listeners before the current page's tab. Material adds these tabs unselected and
            // then selects only the current page's tab.
            b(k().c(pagerAdapter.getPageTitle(i)));
        }
        if (viewPager != null && viewPager.getCurrentItem() < tabs.size()) {
            b_2 current = tabs.get(viewPager.getCurrentItem());
            if (current != selected) m(current, true);
        }
    }
}
