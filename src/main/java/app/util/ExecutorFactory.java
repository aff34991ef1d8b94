package app.util;

/**
 * The pool that the page holders of one structured-content carousel share
 * (app.pager.ContentPagerAdapter.holderPool, handed to each app.content.PageHolder it makes), with
 * the size the adapter gives it.
 */
public final class ExecutorFactory {
    public final int size;

    public ExecutorFactory(int size) {
        this.size = size;
    }
}
