package lists;

import java.util.List;

import pages.PageItem;

/** A paged list whose items, once picked, are handed on with the page item that holds them. */
public interface PageHolder {
    void onItemsClicked(List items, PageItem page);
}
