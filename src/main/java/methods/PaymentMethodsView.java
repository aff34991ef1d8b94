package methods;

import java.util.List;

import mvp.PagedListView;

/** The user's payment methods list: a heading, the methods, the payment buttons, or the empty state. */
public interface PaymentMethodsView extends PagedListView {
    default void setHeaders(List headers) {
        replaceItems(headers);
    }

    default void addItems(List items) {
        appendItems(items);
    }

    default void showEmptyState(boolean empty) {
        showEmptyView(empty);
    }
}
