// Stand-in for androidx.viewpager (v1.i_2: ViewPager.OnPageChangeListener under its obfuscated name).
package v1;

/** Told of a pager's paging: a = onPageScrolled, b = onPageScrollStateChanged, c = onPageSelected. */
public interface i_2 {
    void a(int position, float positionOffset, int positionOffsetPixels);

    void b(int state);

    void c(int position);
}
