package scroll;

import scrolling.ScrollIndicatorListener;

/**
 * The scroll-down indicator when the brand turns it off (scroll_down_indicator_enabled false):
 * there is nothing to show, so the list's events change nothing.
 */
public final class ScrollDownIndicatorNone implements ScrollIndicatorListener {
    @Override
    public void onLastItemBound() {
    }

    @Override
    public void onScrolledToUnread() {
    }

    @Override
    public void onMessagesCleared() {
    }
}
