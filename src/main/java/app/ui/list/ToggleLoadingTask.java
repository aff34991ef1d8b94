/*
 * Runnable that BaseListFragment posts to change loading state later. Mode 0 shows or hides the
 * empty view through updateFilterLabel. Any other mode flips the adapter's loadingVisible flag and
 * notifies one inserted or removed item.
 */
package app.ui.list;

import adapters.BaseListAdapter;

public final class ToggleLoadingTask implements Runnable {

    private final BaseListFragment fragment;
    private final boolean loading;
    private final int mode;

    ToggleLoadingTask(BaseListFragment f, boolean loading, int mode) {
        this.mode = mode;
        this.fragment = f;
        this.loading = loading;
    }

    @Override
    public void run() {

        switch (mode) {
            case 0: {
                fragment.updateFilterLabel(loading);
                break;
            }
            default: {
                BaseListAdapter adapter = fragment.getAdapter();
                // Only a real change notifies the adapter; asking for the current state again does
                // nothing.
                if (adapter.loadingVisible && !loading) {
                    adapter.loadingVisible = false;
                    adapter.notifyItemRemoved(adapter.getItemCount());
                } else if (!adapter.loadingVisible && loading) {
                    adapter.loadingVisible = true;
                    adapter.notifyItemInserted(adapter.getItemCount() - 1);
                }
                break;
            }
        }
    }
}
