// Stand-in for androidx.viewpager (v1.k_2: ViewPager.SimpleOnPageChangeListener under its obfuscated name).
package v1;

/** A page change listener whose callbacks do nothing unless overridden. */
public class k_2 implements i_2 {
    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void b(int state) {
    }

    @Override
    public void c(int position) {
    }
}
