// Stand-in for androidx.recyclerview (x0_2: ListAdapter's listener on its differ).
package androidx.recyclerview.widget;

import java.util.List;

/**
 * Listens to a differ for its adapter and keeps the lists of the latest change (ListAdapter's
 * onCurrentListChanged hook does nothing more by default).
 */
public final class x0_2 implements g_2.ListListener {
    public final RecyclerView.Adapter adapter;
    public List previousList;
    public List currentList;

    public x0_2(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCurrentListChanged(List previousList, List currentList) {
        this.previousList = previousList;
        this.currentList = currentList;
    }
}
