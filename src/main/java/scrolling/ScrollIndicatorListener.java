package scrolling;

/**
 * The conversation list's scroll-down indicator: hears that the last row was shown, that the list
 * moved to the first unread row, and that the list was cleared.
 */
public interface ScrollIndicatorListener {
    void onLastItemBound();

    void onScrolledToUnread();

    void onMessagesCleared();
}
