/*
 * Retry action for the transaction list's error view that decides how to recover from an empty
 * result: drop only the date range, drop every filter, or just reload the default range. Action 0
 * chooses among these by the fragment's current filter state, and any other action code clears the
 * dates and resets the type selection to position 1.
 */
package app.transactions;

import app.ui.list.RetryAction;

public final class FilterActionListener implements RetryAction {

    /**
     * Selects the branch in retry(): 0 inspects the filter state, and every other value takes the
     * default branch.
     */
    public final int action;
    public final TransactionsFragment fragment;

    @Override
    public void retry() {
        switch (action) {
            case 0:
                TransactionsFragment fragment = this.fragment;
                // Position 0 of the filter menu is the header row and 1 is "All", so only a
                // position above 1 means a specific type is selected. For example, saved position
                // 2 (deposits) counts as active, but 1 does not.
                boolean active = fragment.presenter.filter != null && fragment.presenter.filter.getFilterItemPos() > 1;
                // This is the same three-way test as TransactionsFragment.getResetFilterRes, so
                // the action taken matches the label shown on the button.
                if (active && fragment.presenter.hasDateFilter()) {
                    fragment.presenter.clearDateFilter();
                    // The field and the adapter selection are set together so the menu highlight
                    // agrees with the position used for filtering.
                    fragment.filterItemPos = 1;
                    fragment.filterAdapter.selectedIndex = 1;
                    fragment.refreshTransactions();
                } else if (active) {
                    fragment.resetFilters();
                } else {
                    fragment.refreshTransactions();
                }
                break;
            default:
                TransactionsFragment fragment1 = this.fragment;
                fragment1.presenter.clearDateFilter();
                fragment1.filterItemPos = 1;
                fragment1.filterAdapter.selectedIndex = 1;
                fragment1.refreshTransactions();
                break;
        }
    }

    public FilterActionListener(TransactionsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
