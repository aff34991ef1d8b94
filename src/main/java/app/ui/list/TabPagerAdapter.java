/*
 * Gives a pager its pages from two parallel lists, fragments and titles, filled by addFragment or
 * addFragmentWithoutTitle. destroyItem and instantiateItem record their changes on one pending a_2
 * transaction, created on first need; finishUpdate passes it through j() and then drops it. Pages
 * are tagged by makeFragmentName from the container id and position, and a fragment the manager
 * already holds under that tag is used instead of the list entry. setPrimaryItem tracks the
 * current page, setting menu visibility and the user-visible hint on it and clearing them on the
 * page it replaces.
 */
package app.ui.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.a_2;
import androidx.fragment.app.q0_2;
import pager.BasePagerAdapter;

import java.util.ArrayList;

public final class TabPagerAdapter extends BasePagerAdapter {

    private final q0_2 fragmentManager;
    /**
     * Pending transaction shared by destroyItem and instantiateItem; null when nothing is pending.
     */
    private a_2 currentTransaction = null;
    /**
     * Stops a second j() call while one from finishUpdate is still running; the finally block
     * clears it even if j() throws.
     */
    private boolean inTransaction;
    private Fragment currentPrimary = null;

    public final ArrayList fragments;
    public final ArrayList titles;

    public TabPagerAdapter(q0_2 fm) {
        this.fragmentManager = fm;
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
    }

    @Override
    public final void destroyItem(ViewGroup container, Object object) {
        Fragment fragment = (Fragment)object;
        if (currentTransaction == null) {
            currentTransaction = new a_2(fragmentManager);
        }

        currentTransaction.k(fragment);
        // The destroyed primary is forgotten, so setPrimaryItem treats the next page as new.
        if (fragment.equals(currentPrimary)) {
            currentPrimary = null;
        }
    }

    @Override
    public final void finishUpdate() {
        if (!(currentTransaction == null)) {
            if (!inTransaction) {
                try {
                    inTransaction = true;
                    currentTransaction.j();
                } finally {
                    inTransaction = false;
                }
            }

            // Cleared even when j() was skipped, so the next update starts a new transaction.
            currentTransaction = null;
        }

    }

    @Override
    public final void restoreState() { }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        if (currentTransaction == null) {
            currentTransaction = new a_2(fragmentManager);
        }

        long itemId = (long) position;
        // Example: container id 42 and position 3 give the tag android:switcher:42:3.
        String tag = makeFragmentName(container.getId(), itemId);
        Fragment fragment = fragmentManager.J(tag);

        if (fragment != null) {
            currentTransaction.d(fragment);
        } else {
            fragment = (Fragment) fragments.get(position);
            currentTransaction.l(container.getId(), fragment,
                    makeFragmentName(container.getId(), itemId), 1);
        }

        // Pages other than the current primary start with menu and user-visible hint off.
        if (fragment != currentPrimary) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public final int getItemPosition(Object object) {
        return -2;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // Titles added by addFragmentWithoutTitle come back as null.
        return (CharSequence) titles.get(position);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return ((Fragment)object).getView() == view;
    }

    @Override
    public final void saveState() { }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final void setPrimaryItem(Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != currentPrimary) {
            if (currentPrimary != null) {
                currentPrimary.setMenuVisibility(false);
                currentPrimary.setUserVisibleHint(false);
            }

            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            currentPrimary = fragment;
        }
    }

    @Override
    public final void startUpdate(ViewGroup container) {
        // -1 is View.NO_ID; tags from makeFragmentName need a real container id.
        if (container.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this
                    + " requires a view id");
        }
    }

    public final void addFragment(Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    public final void addFragmentWithoutTitle(Fragment fragment) {
        fragments.add(fragment);
        // The null title keeps titles aligned with fragments by index.
        this.titles.add(null);
    }

    public static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }
}
