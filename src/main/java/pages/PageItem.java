package pages;

/** One page of a paged list (see lists.PageHolder). */
public interface PageItem {
}
