// Stand-in for androidx.viewpager (PagerAdapter under the package and member names some callers use).
package pager;

import android.view.View;
import android.view.ViewGroup;

/** A pager adapter whose members carry their real names; they serve the obfuscated ones of {@link v1.a_2}. */
public abstract class BasePagerAdapter extends v1.a_2 {

    public abstract int getCount();

    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, Object object);

    public abstract boolean isViewFromObject(View view, Object object);

    @Override
    public final int c() {
        return getCount();
    }

    @Override
    public final Object g(ViewGroup container, int position) {
        return instantiateItem(container, position);
    }

    @Override
    public final void a(ViewGroup container, Object object) {
        destroyItem(container, object);
    }

    @Override
    public final boolean h(View view, Object object) {
        return isViewFromObject(view, object);
    }
}
