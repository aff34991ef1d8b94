/*
 * Forwards each page-scroll callback to ContentViewListener.onPageScrolled without the position
 * values, and ignores scrolls when no listener was given.
 */
package app.pager;

import app.content.ContentViewListener;

public final class PagerScrollListener extends v1.k_2 {
    public final ContentViewListener callback;

    public PagerScrollListener(ContentViewListener callback) {
        this.callback = callback;
    }

    @Override
    public final void a(int position, float positionOffset, int positionOffsetPixels) {
        if (callback != null) callback.onPageScrolled();
    }
}
