package mvp;

import java.util.List;

/** A screen showing a list that loads page by page and can be refreshed. */
public interface PagedListView extends MessageView {
    /** Shows (true) or hides the empty view. */
    void showEmptyView(boolean empty);

    /** Shows the loading row after the items while the next page loads. */
    void showLoadMore(boolean loading);

    void appendItems(List items);

    void replaceItems(List items);

    void showRefreshing(boolean refreshing);
}
