/*
 * Runnable posted by BaseListFragment to change the adapter's items later: mode 0 passes the list
 * to addItems, and any other mode clears the adapter's items, copies in the new ones and notifies
 * a full data change.
 */
package app.ui.list;

import java.util.List;
import adapters.BaseListAdapter;

public final class ListUpdateTask implements Runnable {

    private final BaseListFragment fragment;
    private final List items;
    private final int mode;

    ListUpdateTask(BaseListFragment f, List items, int mode) {
        this.mode = mode;
        this.fragment = f;
        this.items = items;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                fragment.getAdapter().addItems(items);
                break;
            }
            default: {
                BaseListAdapter adapter = fragment.getAdapter();
                adapter.items.clear();
                adapter.items.addAll(items);
                adapter.notifyDataSetChanged();
                break;
            }
        }

    }
}
