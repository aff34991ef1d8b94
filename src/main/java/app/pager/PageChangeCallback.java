package app.pager;

/**
 * A pager's page-change listener (v1.i_2) that restyles the pager's header for each page selected:
 * subclasses say how in applyTabStyle.
 */
public abstract class PageChangeCallback extends v1.k_2 {

    /** Styles the header for the page now shown. */
    public abstract void applyTabStyle(int position);

    @Override
    public void c(int position) {
        applyTabStyle(position);
    }
}
