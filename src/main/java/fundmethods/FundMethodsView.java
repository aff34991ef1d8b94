package fundmethods;

import java.util.List;

import mvp.PagedListView;

/** A list of fund methods (deposit or withdraw) as its presenter fills it. */
public interface FundMethodsView extends PagedListView {
    /** Shows the not-available view instead of the list, or hides it. */
    default void showEmptyState(boolean empty) {
        showEmptyView(empty);
    }

    default void showMethods(List items) {
        replaceItems(items);
    }
}
