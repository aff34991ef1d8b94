// Stand-in for androidx.viewpager (v1.a_2: PagerAdapter under its obfuscated name).
package v1;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies a ViewPager's pages: c = getCount, g = instantiateItem (makes the page, adds its
 * view to the container, returns its key object), a = destroyItem, h = isViewFromObject,
 * f = getPageWidth. The other hooks do nothing unless overridden.
 */
public abstract class a_2 {
    public static final int POSITION_UNCHANGED = -1;
    public static final int POSITION_NONE = -2;

    private final DataSetObservable observable = new DataSetObservable();

    /** getCount */
    public abstract int c();

    /** instantiateItem */
    public abstract Object g(ViewGroup container, int position);

    /** destroyItem */
    public abstract void a(ViewGroup container, Object object);

    /** isViewFromObject */
    public abstract boolean h(View view, Object object);

    /** getPageWidth, as a fraction of the pager's width. */
    public float f() {
        return 1f;
    }

    public void startUpdate(ViewGroup container) {
    }

    public void finishUpdate() {
    }

    public void setPrimaryItem(Object object) {
    }

    public int getItemPosition(Object object) {
        return POSITION_UNCHANGED;
    }

    public CharSequence getPageTitle(int position) {
        return null;
    }

    public void saveState() {
    }

    public void restoreState() {
    }

    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
