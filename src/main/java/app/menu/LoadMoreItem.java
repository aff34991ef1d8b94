package app.menu;

/** The "load more" row at the end of a page of casino bet history. */
public final class LoadMoreItem {
}
